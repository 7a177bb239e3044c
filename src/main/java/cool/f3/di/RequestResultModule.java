/*
 * Declares an empty final class; it stores nothing and computes nothing.
 */
package cool.f3.di;

public final class RequestResultModule {}
