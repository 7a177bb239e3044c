/*
 * Supplies an InMemory<Boolean> from CoreModule.provideClearBooleanFlag, which takes no arguments,
 * so only the module is held.
 */
package cool.f3.data.core;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptionalBooleanFactory implements Factory<InMemory<Boolean>> {
  private final CoreModule module;

  public OptionalBooleanFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public InMemory<Boolean> get() {
    // No dependency has to be resolved first, so the call goes straight to the module.
    return provideOptionalBoolean(module);
  }

  public static InMemory<Boolean> provideOptionalBoolean(CoreModule instance) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClearBooleanFlag());
  }
}
