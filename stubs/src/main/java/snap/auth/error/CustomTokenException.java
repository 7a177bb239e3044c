// Stand-in for Snap Kit Login Kit's login error, which the app imports under this name and no registry serves.
package snap.auth.error;

public class CustomTokenException extends Exception {
    public CustomTokenException(String message) {
        super(message);
    }
}
