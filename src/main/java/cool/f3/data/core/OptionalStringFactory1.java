package cool.f3.data.core;

import cool.app.InMemory;

import i7.d_2;
import i7.g_2;

/**
 * Takes no provider. Each get() asks the module afresh for the empty string holder.
 */
public final class OptionalStringFactory1 implements d_2<InMemory<String>> {
  private final CoreModule module;

  public OptionalStringFactory1(CoreModule module) {
    this.module = module;
  }

  @Override
  public InMemory<String> get() {
    return provideOptionalString1(module);
  }

  public static InMemory<String> provideOptionalString1(CoreModule instance) {
    return g_2.f(instance.provideEmptyStringHolder());
  }
}
