/*
 * Logging facade over android.util.Log. Each method turns the identity into a tag with a fixed
 * prefix and checks Log.isLoggable at the matching level first, so String.format runs only when
 * that level is enabled.
 */
package app.log;

import android.util.Log;

public final class TLog {
  public static void debug(String identity, String message, Object arg) {
    String tag = tagFor(identity);
    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, String.format(message, arg));
    }
  }

  public static void debugArgs(String identity, String message, Object... args) {
    String tag = tagFor(identity);
    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, String.format(message, args));
    }
  }

  /**
   * Unlike the other methods, the message is passed unformatted and the Throwable goes to Log.e,
   * which records its stack trace.
   */
  public static void error(String identity, String message, Throwable args) {
    String tag = tagFor(identity);
    if (Log.isLoggable(tag, Log.ERROR)) {
      Log.e(tag, message, args);
    }
  }

  /**
   * Example: identity "Feed" gives the tag "TRuntime.Feed".
   */
  private static String tagFor(String identity) {
    return "TRuntime." + identity;
  }

  public static void info(String identity, String message, Object arg) {
    String tag = tagFor(identity);
    if (Log.isLoggable(tag, Log.INFO)) {
      Log.i(tag, String.format(message, arg));
    }
  }

  public static void warn(String identity, String message, Object arg) {
    String tag = tagFor(identity);
    if (Log.isLoggable(tag, Log.WARN)) {
      Log.w(tag, String.format(message, arg));
    }
  }

  private TLog() {
  }
}
