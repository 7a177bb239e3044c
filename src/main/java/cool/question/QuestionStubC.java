/*
 * An empty final class that declares no members at all.
 */
package cool.question;

public final class QuestionStubC {}
