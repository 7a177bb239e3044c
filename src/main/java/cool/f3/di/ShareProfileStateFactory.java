/*
 * Empty final class; every instance is stateless and behaves like Object.
 */
package cool.f3.di;

public final class ShareProfileStateFactory {}
