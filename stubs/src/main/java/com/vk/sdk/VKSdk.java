// Stand-in for the older VK SDK (com.vk.sdk.VKSdk), which a registry serves but whose sign-in needs the VK
// app or network. Signing in asks no server and opens no screen: it takes the token that the run configures
// through the system property vk.token and answers the fragment's onActivityResult at once, RESULT_OK with
// the token set, RESULT_CANCELED when none is set.
package com.vk.sdk;

import android.app.Activity;
import androidx.fragment.app.Fragment;

public final class VKSdk {
    private VKSdk() {
    }

    @SuppressWarnings("deprecation")
    public static void login(Fragment fragment, String... scope) {
        String token = System.getProperty("vk.token");
        VKAccessToken.setCurrentToken(token == null ? null : new VKAccessToken(token));
        fragment.onActivityResult(VKServiceActivity.VKServiceType.Authorization.getOuterCode(),
                token == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, null);
    }

    public static void logout() {
        VKAccessToken.setCurrentToken(null);
    }
}
