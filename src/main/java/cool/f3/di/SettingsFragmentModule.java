/*
 * Declares an empty final class whose instances hold no fields.
 */
package cool.f3.di;

public final class SettingsFragmentModule {}
