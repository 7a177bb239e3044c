/*
 * Defines a final class with no fields, methods or nested types.
 */
package cool.f3.di;

public final class JsonProvider {}
