/*
 * Declares a final class with no members, so it carries no state.
 */
package cool.f3.di;

public final class SearchModule {}
