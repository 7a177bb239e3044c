/*
 * Memberless final class; nothing beyond Object's methods can be called.
 */
package cool.f3.di;

public final class ShareFourQuestionModule {}
