/*
 * Declares an empty final class that cannot be subclassed anywhere.
 */
package cool.f3.di;

public final class OnboardingScope {}
