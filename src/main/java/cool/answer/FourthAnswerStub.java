/*
 * Declares an empty final class with no members, closed to subclassing.
 */
package cool.answer;

public final class FourthAnswerStub {
}
