/*
 * Defines a final class with no members beyond those from Object.
 */
package cool.f3.di;

public final class AuthModule {}
