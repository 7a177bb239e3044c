/*
 * Supplies an InMemory<Long> from the argument-free CoreModule.provideZeroLongHolder, so this
 * factory holds just the module.
 */
package cool.f3.data.core;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptionalLongFactory implements Factory<InMemory<Long>> {
  private final CoreModule module;

  public OptionalLongFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public InMemory<Long> get() {
    // Each call delegates directly, and any reuse of the holder is up to the module or its
    // scoping.
    return provideOptionalLong(module);
  }

  public static InMemory<Long> provideOptionalLong(CoreModule instance) {
    // A null holder from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideZeroLongHolder());
  }
}
