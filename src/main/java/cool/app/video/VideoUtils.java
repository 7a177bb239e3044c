/*
 * Final class with no members, so it holds no state and no methods.
 */
package cool.app.video;

public final class VideoUtils {
}
