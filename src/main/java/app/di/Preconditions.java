/*
 * Static null checks that throw on a null argument: checkSet throws IllegalStateException naming
 * the type's canonical name, while the other two throw NullPointerException or else return the
 * argument, so a caller can check and assign in one expression.
 */
package app.di;

/**
 * Null checks used by the providers.
 */
public final class Preconditions {

    public static <T> void checkSet(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    private Preconditions() {
    }
}
