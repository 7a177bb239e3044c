/*
 * Declares a memberless final class with no fields to initialize.
 */
package cool.f3.di;

public final class QuestionsAroundModule {}
