package cool.f3.data.core;

import cool.app.InMemory;

import i7.d_2;
import dagger.internal.Preconditions;

/**
 * Supplies provideDefaultBooleanFlag. CoreModuleSecondBooleanOptionalFactory gives the same type
 * from provideInitialBooleanFlag.
 */
public final class CoreModuleBooleanOptionalFactory implements d_2<InMemory<Boolean>> {
  private final CoreModule coreModule;

  public CoreModuleBooleanOptionalFactory(CoreModule coreModule) {
    this.coreModule = coreModule;
  }

  @Override
  public InMemory<Boolean> get() {
    return provideOptionalBoolean(coreModule);
  }

  public static InMemory<Boolean> provideOptionalBoolean(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultBooleanFlag());
  }
}
