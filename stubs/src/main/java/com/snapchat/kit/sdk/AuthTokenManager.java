// Stand-in for Snap Kit's token manager, which no registry serves: forgets the Snapchat login.
package com.snapchat.kit.sdk;

import android.content.Context;
import com.snap.loginkit.SnapLoginProvider;

public final class AuthTokenManager {
    private final Context context;

    AuthTokenManager(Context context) {
        this.context = context;
    }

    public void clearToken() {
        SnapLoginProvider.get(context).clearToken();
    }
}
