/*
 * Empty final class; subclasses are forbidden and no behavior is added.
 */
package cool.f3.di;

public final class SessionScope {}
