/*
 * Final class with no members, so it holds no state and no methods.
 */
package cool.app.utils;

public final class AppUtils {
}
