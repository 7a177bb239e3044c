/*
 * Empty final class; it cannot be subclassed and stores nothing.
 */
package cool.f3.di;

public final class Wrapper {}
