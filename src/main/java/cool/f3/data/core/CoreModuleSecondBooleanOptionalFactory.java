/*
 * Returns the InMemory<Boolean> made by CoreModule.provideInitialBooleanFlag, invoking the module
 * on every get(). A null result raises a NullPointerException through checkNotNullFromProvides.
 */
package cool.f3.data.core;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModuleSecondBooleanOptionalFactory implements Factory<InMemory<Boolean>> {
  private final CoreModule coreModule;

  public CoreModuleSecondBooleanOptionalFactory(CoreModule coreModule) {
    this.coreModule = coreModule;
  }

  @Override
  public InMemory<Boolean> get() {
    return provideOptionalBoolean(coreModule);
  }

  public static InMemory<Boolean> provideOptionalBoolean(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitialBooleanFlag());
  }
}
