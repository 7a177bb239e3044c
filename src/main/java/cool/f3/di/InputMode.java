/*
 * Empty final class with only the implicit public default constructor.
 */
package cool.f3.di;

public final class InputMode {}
