/*
 * Declares a final class with an empty body and no state.
 */
package cool.f3.di;

public final class ShareProfileModule {}
