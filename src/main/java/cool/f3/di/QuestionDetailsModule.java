/*
 * Declares a final class whose body is empty, holding no data.
 */
package cool.f3.di;

public final class QuestionDetailsModule {}
