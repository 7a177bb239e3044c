/*
 * Empty final class; instances behave exactly like plain Object instances.
 */
package cool.f3.di;

public final class QuestionReplyModule {}
