/*
 * Declares an empty final class with no fields or methods, which cannot be subclassed.
 */
package cool.answer;

public final class EighthAnswerStub {
}
