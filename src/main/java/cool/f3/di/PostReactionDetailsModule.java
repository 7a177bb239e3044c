/*
 * Empty final class with no state and no declared methods.
 */
package cool.f3.di;

public final class PostReactionDetailsModule {}
