// Stand-in for Snap Kit's Login Kit (com.snap.loginkit.SnapLogin), which no registry serves. Logging in asks
// no server and opens no screen: it takes the access token that the run configures through the system
// property snapchat.token, and fails as cancelled when none is set. The token is kept in memory.
package com.snap.loginkit;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;
import snap.auth.error.CustomTokenException;
import snap.auth.error.TokenRefreshException;
import snaplogin.SnapLoginCallback;
import snaplogin.SnapLoginListener;

public final class SnapLogin {
    static final SnapLogin INSTANCE = new SnapLogin();

    private final List<SnapLoginCallback> callbacks = new ArrayList<>();
    private volatile String accessToken;

    private SnapLogin() {
    }

    public boolean isUserLoggedIn() {
        return accessToken != null;
    }

    public synchronized void addLoginStateCallback(@NonNull SnapLoginCallback callback) {
        callbacks.add(callback);
    }

    public synchronized void removeLoginStateCallback(@NonNull SnapLoginCallback callback) {
        callbacks.remove(callback);
    }

    public void startLogin() {
        String token = System.getProperty("snapchat.token");
        accessToken = token;
        for (SnapLoginCallback callback : snapshot()) {
            callback.onStart();
            if (token != null) {
                callback.onSuccess(token);
            } else {
                callback.onFailure(new CustomTokenException("Snapchat login cancelled"));
            }
        }
    }

    public void fetchAccessToken(@NonNull SnapLoginListener listener) {
        String token = accessToken;
        if (token != null) {
            listener.onSuccess(token);
        } else {
            listener.onFailure(new TokenRefreshException("No Snapchat user is logged in"));
        }
    }

    /** Logs out. */
    public void clearToken() {
        accessToken = null;
        for (SnapLoginCallback callback : snapshot()) {
            callback.onLogout();
        }
    }

    // Callbacks may remove themselves while being told.
    private synchronized List<SnapLoginCallback> snapshot() {
        return new ArrayList<>(callbacks);
    }
}
