/*
 * Declares a final class with an empty body and no members.
 */
package cool.question;

public final class QuestionStubI {}
