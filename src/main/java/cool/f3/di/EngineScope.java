/*
 * Empty final class; only the implicit public no-argument constructor exists.
 */
package cool.f3.di;

public final class EngineScope {}
