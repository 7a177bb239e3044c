/*
 * Empty final class with no fields, methods or declared constructors.
 */
package cool.f3.di;

public final class ResultObservableMapper {}
