/*
 * Holds one int layout ID constant; the private constructor prevents instantiation.
 */
package app.res2;

public final class LayoutRes {
    public static final int mainLayoutId = 2131558646;

    private LayoutRes() {
    }
}
