/*
 * Returns the InMemory<Boolean> made by CoreModule.provideDefaultBooleanFlag, calling the module
 * on each get(). A null from the module throws a NullPointerException through
 * checkNotNullFromProvides.
 */
package cool.f3.data.core;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModuleBooleanOptionalFactory implements Factory<InMemory<Boolean>> {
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
