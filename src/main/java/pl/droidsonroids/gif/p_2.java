/*
 * Styleable attribute id arrays with index constants into them. k_2.b reads array d, at index e as
 * a boolean and at index f as an int.
 */
package pl.droidsonroids.gif;

public final class p_2 {
    public static final int b = 0;
    public static final int c = 1;
    public static final int e = 0;
    public static final int f = 1;
    public static final int[] a = new int[]{
            2130969287,
            2130969357,
    };
    public static final int[] d = new int[]{
            2130969283,
            2130969520,
    };

    private p_2() {
    }
}
