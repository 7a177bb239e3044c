/*
 * Declares an empty final class with no fields or methods.
 */
package cool.f3.di;

public final class AdProvidersFragmentImpl {}
