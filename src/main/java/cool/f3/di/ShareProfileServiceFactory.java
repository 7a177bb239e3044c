/*
 * Final class without fields or methods; it cannot be extended.
 */
package cool.f3.di;

public final class ShareProfileServiceFactory {}
