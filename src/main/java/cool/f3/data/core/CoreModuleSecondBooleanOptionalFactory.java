package cool.f3.data.core;

import cool.app.InMemory;

import i7.d_2;
import i7.g_2;

/**
 * Supplies provideInitialBooleanFlag. Nothing is cached, so each get() calls the module.
 */
public final class CoreModuleSecondBooleanOptionalFactory implements d_2<InMemory<Boolean>> {
  private final CoreModule coreModule;

  public CoreModuleSecondBooleanOptionalFactory(CoreModule coreModule) {
    this.coreModule = coreModule;
  }

  @Override
  public InMemory<Boolean> get() {
    return provideOptionalBoolean(coreModule);
  }

  public static InMemory<Boolean> provideOptionalBoolean(CoreModule instance) {
    return g_2.f(instance.provideInitialBooleanFlag());
  }
}
