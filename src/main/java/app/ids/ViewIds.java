/*
 * Holds one integer view identifier constant; the class cannot be instantiated.
 */
package app.ids;

public final class ViewIds {
    public static final int mainViewId = 2131363676;

    private ViewIds() {
    }
}
