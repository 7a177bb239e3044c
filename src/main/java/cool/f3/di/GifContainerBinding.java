/*
 * Final class with no fields, so every instance holds no state.
 */
package cool.f3.di;

public final class GifContainerBinding {}
