/*
 * Declares a final class in this package with no fields or methods.
 */
package cool.render.opengl;

public final class GlConstants {
}
