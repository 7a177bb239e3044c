// Stand-in for Snap Kit Login Kit's token error, which the app imports under this name and no registry serves.
package snap.auth.error;

public class TokenRefreshException extends Exception {
    public TokenRefreshException(String message) {
        super(message);
    }
}
