/*
 * Builds the home list from two parallel string arrays, titles and class names. It inflates one
 * row per class name and gives each row its title, an icon slot and a click listener that launches
 * that class. Icon loads are queued on one IconLoader, each with its index and a TaggedImageTarget
 * for its ImageView. The loader's thread is started only after every request is queued. Lifecycle
 * steps are reported to FallbackManager.
 */
package com.mivorio.dev295341.app290452;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher: one row per section, each with its title and its icon, loaded off the main
 * thread. A tap opens the section by its class name.
 */
public final class HomeActivity extends SherlockActivity implements ClassNameProvider {
    /**
     * Created in onCreate with an LruDrawableCache; its queue is filled before its thread starts.
     */
    IconLoader iconLoader;

    @Override
    public String[] getClassNamesArray(Context context) {
        return context.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FallbackManager.onActivityCreated(this);
        setContentView(R.layout.home);

        final ViewGroup sections = (ViewGroup) findViewById(R.id.sections);
        final String[] titles = getResources().getStringArray(R.array.activity_000_titles);
        final String[] classNames = getClassNamesArray(this);
        iconLoader = new IconLoader(new LruDrawableCache(this), this);
        // The loop runs over the class names, so the titles array needs at least as many entries
        // or titles[i] throws.
        for (int i = 0; i < classNames.length; i++) {
            final View row = getLayoutInflater().inflate(R.layout.home_section, sections, false);
            ((TextView) row.findViewById(R.id.section_title)).setText(titles[i]);
            final ImageView icon = (ImageView) row.findViewById(R.id.section_icon);
            // The tag pairs the ImageView with its icon index, the same index its
            // TaggedImageTarget holds, so a loaded icon can be matched to its view.
            icon.setTag(i);
            final IconRequest request = new IconRequest(iconLoader);
            request.iconIndex = i;
            request.callback = new TaggedImageTarget(icon, i);
            iconLoader.queue.add(request);

            // Copied into final locals for the anonymous listener, which cannot capture the
            // changing loop index.
            final String className = classNames[i];
            final String title = titles[i];
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityLauncher.launchActivityByName(HomeActivity.this, className, title);
                }
            });
            sections.addView(row);
        }
        // Started once, after the loop, so the thread finds every request already queued.
        iconLoader.thread.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FallbackManager.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FallbackManager.onActivityPaused(this);
    }
}
