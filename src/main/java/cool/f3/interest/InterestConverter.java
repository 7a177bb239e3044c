/*
 * Final class with no members; its constructor is the implicit default.
 */
package cool.f3.interest;

public final class InterestConverter {}
