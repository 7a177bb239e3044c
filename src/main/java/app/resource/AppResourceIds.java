/*
 * Holds one Android resource id constant; the private constructor prevents instances.
 */
package app.resource;

public final class AppResourceIds {
  public static final int resourceId = 2131363673;

  private AppResourceIds() {
  }
}
