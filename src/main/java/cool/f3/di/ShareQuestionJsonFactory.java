/*
 * Declares a memberless final class with no declared constructors or methods.
 */
package cool.f3.di;

public final class ShareQuestionJsonFactory {}
