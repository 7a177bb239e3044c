/*
 * Declares an empty final class with no declared members, not extensible.
 */
package cool.answer;

public final class TwelfthAnswerStub {
}
