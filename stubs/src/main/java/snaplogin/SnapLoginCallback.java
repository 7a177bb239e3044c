// Stand-in for Snap Kit Login Kit's login-state callback, which the app imports under this name and no
// registry serves: told of each login and logout.
package snaplogin;

import snap.auth.error.CustomTokenException;

public interface SnapLoginCallback {
    void onStart();

    void onSuccess(String accessToken);

    void onFailure(CustomTokenException e);

    void onLogout();
}
