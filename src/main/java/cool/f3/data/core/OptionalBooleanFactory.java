package cool.f3.data.core;

import cool.app.InMemory;

import i7.d_2;
import dagger.internal.Preconditions;

/**
 * Takes no provider. Each get() asks the module afresh for the cleared boolean flag holder.
 */
public final class OptionalBooleanFactory implements d_2<InMemory<Boolean>> {
  private final CoreModule module;

  public OptionalBooleanFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public InMemory<Boolean> get() {
    return provideOptionalBoolean(module);
  }

  public static InMemory<Boolean> provideOptionalBoolean(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClearBooleanFlag());
  }
}
