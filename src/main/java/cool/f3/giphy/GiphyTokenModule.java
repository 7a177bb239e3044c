/*
 * Empty final class defining no fields, methods or nested types.
 */
package cool.f3.giphy;

public final class GiphyTokenModule {}
