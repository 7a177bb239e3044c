/*
 * Declares an empty final class with only Java's implicit default constructor.
 */
package cool.answer;

public final class FirstAnswerStub {
}
