/*
 * Empty final class with a public implicit no-argument constructor only.
 */
package cool.f3.di;

public final class ShareProfileActivityFactory {}
