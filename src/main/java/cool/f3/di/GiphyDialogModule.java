/*
 * Declares an empty final class; it adds nothing to Object's methods.
 */
package cool.f3.di;

public final class GiphyDialogModule {}
