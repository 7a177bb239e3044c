/*
 * Memberless final class; calling new on it yields a stateless object.
 */
package cool.f3.di;

public final class MessageHandler {}
