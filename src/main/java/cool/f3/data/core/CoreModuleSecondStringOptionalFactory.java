/*
 * Returns the InMemory<String> from CoreModule.provideDefaultInMemoryString on each get(). A null
 * result fails with a NullPointerException through checkNotNullFromProvides.
 */
package cool.f3.data.core;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModuleSecondStringOptionalFactory implements Factory<InMemory<String>> {
  private final CoreModule coreModule;

  public CoreModuleSecondStringOptionalFactory(CoreModule coreModule) {
    this.coreModule = coreModule;
  }

  @Override
  public InMemory<String> get() {
    return provideOptionalString(coreModule);
  }

  public static InMemory<String> provideOptionalString(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultInMemoryString());
  }
}
