/*
 * Final class with no body contents beyond the implicit default constructor.
 */
package cool.f3.di;

public final class SettingsActivityModule {}
