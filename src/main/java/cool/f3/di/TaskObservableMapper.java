/*
 * Declares a final class with no fields and no methods whatsoever.
 */
package cool.f3.di;

public final class TaskObservableMapper {}
