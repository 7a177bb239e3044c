/*
 * Declares an empty final class whose instances carry no fields.
 */
package cool.f3.interest;

public final class InterestEntity {}
