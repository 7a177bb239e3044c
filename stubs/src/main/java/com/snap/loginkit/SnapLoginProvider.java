// Stand-in for Snap Kit's Login Kit (com.snap.loginkit.SnapLoginProvider), which no registry serves: hands
// out the one SnapLogin.
package com.snap.loginkit;

import android.content.Context;
import androidx.annotation.NonNull;

public final class SnapLoginProvider {
    private SnapLoginProvider() {
    }

    @NonNull
    public static SnapLogin get(@NonNull Context context) {
        return SnapLogin.INSTANCE;
    }
}
