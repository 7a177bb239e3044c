/*
 * Final class with no members; only the default constructor is available.
 */
package cool.f3.di;

public final class QuestionEditorModule {}
