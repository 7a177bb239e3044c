/*
 * Empty final class; instances carry no state and no behavior.
 */
package cool.f3.di;

public final class AppStartScope {}
