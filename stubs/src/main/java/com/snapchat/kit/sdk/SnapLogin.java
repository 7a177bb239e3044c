// Stand-in for Snap Kit's older login entry (com.snapchat.kit.sdk.SnapLogin), which no registry serves: its
// token manager works on Login Kit's stand-in.
package com.snapchat.kit.sdk;

import android.content.Context;
import androidx.annotation.NonNull;

public final class SnapLogin {
    private SnapLogin() {
    }

    @NonNull
    public static AuthTokenManager getAuthTokenManager(@NonNull Context context) {
        return new AuthTokenManager(context);
    }
}
