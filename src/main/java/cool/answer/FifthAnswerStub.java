/*
 * Declares an empty final class holding no state or behavior.
 */
package cool.answer;

public final class FifthAnswerStub {
}
