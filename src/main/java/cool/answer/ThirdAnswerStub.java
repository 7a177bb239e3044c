/*
 * Declares an empty final class containing no members at all.
 */
package cool.answer;

public final class ThirdAnswerStub {
}
