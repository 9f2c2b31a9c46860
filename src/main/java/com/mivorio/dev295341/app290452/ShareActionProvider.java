/*
 * Provides the action bar share item. setShareIntent stores the intent in the ShareIntentFactory
 * shared under modelName. Each time the submenu opens, onPrepareSubMenu rebuilds it from the apps
 * that the package manager resolves for that intent, using each target's list index as the item's
 * id and order. A failing ShareProviderEnabledCheck leaves the submenu empty.
 */
package com.mivorio.dev295341.app290452;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * Action bar item whose submenu lists the apps that take the share intent; choosing one starts the
 * intent at that app.
 */
public final class ShareActionProvider extends ActionProvider {
    final Context context;
    /**
     * Key into ShareIntentFactory. Providers with the same name share one stored intent, so a
     * later setShareIntent replaces an earlier one.
     */
    String modelName = "share_history.xml";
    ShareAvailability shareAvailability;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    public final void setShareIntent(Intent shareIntent) {
        ShareIntentFactory.get(context, modelName).setIntent(shareIntent);
    }

    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Cleared first so repeated opens do not stack duplicates; when the check fails, the menu
        // stays empty.
        subMenu.clear();
        if (!new ShareProviderEnabledCheck(this).isEnabled()) {
            return;
        }
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> targets = ShareIntentFactory.get(context, modelName).getTargets();
        for (int i = 0; i < targets.size(); i++) {
            final ResolveInfo target = targets.get(i);
            subMenu.add(0, i, i, target.loadLabel(packageManager)).setIcon(target.loadIcon(packageManager))
                    .setOnMenuItemClickListener(new ShareMenuItemClickListener(this));
        }
    }
}
