/*
 * Memberless final class; its toString is the one inherited from Object.
 */
package cool.f3.di;

public final class ResourceIdModule {}
