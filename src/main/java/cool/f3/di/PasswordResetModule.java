/*
 * Final class without members; its equals and hashCode come from Object.
 */
package cool.f3.di;

public final class PasswordResetModule {}
