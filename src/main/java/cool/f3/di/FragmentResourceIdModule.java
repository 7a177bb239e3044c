/*
 * Declares a memberless final class that no other class can extend.
 */
package cool.f3.di;

public final class FragmentResourceIdModule {}
