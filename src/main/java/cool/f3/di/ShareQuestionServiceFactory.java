/*
 * Declares an empty final class that adds no state or logic.
 */
package cool.f3.di;

public final class ShareQuestionServiceFactory {}
