// Stand-in for Snap Kit Login Kit's access-token callback, which the app imports under this name and no
// registry serves: told of the token of the logged-in user.
package snaplogin;

import snap.auth.error.TokenRefreshException;

public interface SnapLoginListener {
    void onSuccess(String accessToken);

    void onFailure(TokenRefreshException e);
}
