/*
 * Declares an empty final class; it holds no fields or methods.
 */
package cool.answer;

public final class NinthAnswerStub {
}
