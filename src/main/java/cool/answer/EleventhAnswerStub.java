/*
 * Declares an empty final class with no members; it cannot be extended.
 */
package cool.answer;

public final class EleventhAnswerStub {
}
