/*
 * Menu click handler that asks ShareIntentFactory for an intent matching the clicked item's id and
 * starts it from the provider's context; if the factory returns null, nothing starts. It always
 * returns true, marking the click as consumed.
 */
package com.mivorio.dev295341.app290452;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareMenuItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent launchIntent = ShareIntentFactory.get(provider.context, provider.modelName).createIntent(item.getItemId());
        if (launchIntent != null) {
            provider.context.startActivity(launchIntent);
        }
        return true;
    }
}
