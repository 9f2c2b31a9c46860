/*
 * Keeps one factory per model name in a static map, each holding the latest share intent and an
 * application context. get creates a factory on first use and refreshes its context on every call.
 * getTargets queries the package manager each time, and createIntent queries again to turn a list
 * index into an explicit intent for that target's activity.
 */
package com.mivorio.dev295341.app290452;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.List;

/**
 * The share intent of one model name and the apps that take it.
 */
final class ShareIntentFactory {
    /**
     * Shared across the process and guarded by get's class lock; entries are never removed.
     */
    private static final HashMap<String, ShareIntentFactory> factories = new HashMap<String, ShareIntentFactory>();

    private Context context;
    private Intent intent;

    /**
     * The factory of modelName, which then asks the package manager of context.
     */
    static synchronized ShareIntentFactory get(Context context, String modelName) {
        ShareIntentFactory factory = factories.get(modelName);
        if (factory == null) {
            factory = new ShareIntentFactory();
            factories.put(modelName, factory);
        }
        // Stores the application context rather than the caller's, so a kept factory holds no
        // activity.
        factory.context = context.getApplicationContext();
        return factory;
    }

    final void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * The apps that take the share intent, in the package manager's order.
     */
    final List<ResolveInfo> getTargets() {
        // Queried anew on every call, so the list reflects apps installed or removed since the
        // last call.
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * The share intent aimed at the n-th target, or null when there is no such target.
     */
    final Intent createIntent(int index) {
        // Fetched again here, so an index from an earlier menu is checked against the current
        // list; for example, index 3 with three targets gives null.
        final List<ResolveInfo> targets = getTargets();
        if (index < 0 || index >= targets.size()) {
            return null;
        }
        final ResolveInfo target = targets.get(index);
        // The copy leaves the stored intent untouched and is made explicit with the target's
        // package and activity name.
        return new Intent(intent).setComponent(new ComponentName(target.activityInfo.packageName, target.activityInfo.name));
    }
}
