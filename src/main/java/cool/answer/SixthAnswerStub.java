/*
 * Declares an empty final class that no other class can extend.
 */
package cool.answer;

public final class SixthAnswerStub {
}
