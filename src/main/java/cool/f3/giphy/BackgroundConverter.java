/*
 * Final class with an empty body; only Object's methods apply.
 */
package cool.f3.giphy;

public final class BackgroundConverter {}
