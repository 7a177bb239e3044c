/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package cool.answer;

public final class TenthAnswerStub {
}
