/*
 * Reports enabled only when the provider has a ShareAvailability callback and that callback
 * returns true; with no callback set, the answer is false.
 */
package com.mivorio.dev295341.app290452;

final class ShareProviderEnabledCheck implements ShareEnabledCheck {
    final ShareActionProvider provider;

    ShareProviderEnabledCheck(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean isEnabled() {
        boolean isAvailable = false;
        if (provider.shareAvailability != null) {
            isAvailable = provider.shareAvailability.isAvailable();
        }
        return isAvailable;
    }
}
