/*
 * An empty class in the core package, with no fields or methods.
 */
package cool.f3.data.core;

public final class CoreModuleFactories {}
