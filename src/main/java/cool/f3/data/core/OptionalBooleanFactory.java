package cool.f3.data.core;

import cool.app.InMemory;

import i7.d_2;
import i7.g_2;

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
    return g_2.f(instance.provideClearBooleanFlag());
  }
}
