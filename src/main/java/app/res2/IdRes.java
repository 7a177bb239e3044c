/*
 * Holds two int ID constants; the private constructor prevents instantiation.
 */
package app.res2;

public final class IdRes {
    public static final int primaryId = 2131362731;
    public static final int secondaryId = 2131362732;

    private IdRes() {
    }
}
