// Stand-in for the AppLovin SDK (com.applovin.sdk.AppLovinPrivacySettings): ads show nothing, so the user's
// consent goes nowhere.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }
}
