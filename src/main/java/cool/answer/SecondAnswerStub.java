/*
 * Declares an empty final class with no state and no behavior.
 */
package cool.answer;

public final class SecondAnswerStub {
}
