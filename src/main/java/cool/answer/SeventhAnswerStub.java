/*
 * Declares an empty final class; only the implicit constructor exists.
 */
package cool.answer;

public final class SeventhAnswerStub {
}
