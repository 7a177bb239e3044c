/*
 * Empty final class, not extendable, defining no methods of its own.
 */
package cool.f3.di;

public final class ReportQuestionModule {}
