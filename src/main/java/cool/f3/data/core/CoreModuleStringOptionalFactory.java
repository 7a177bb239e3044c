/*
 * Returns the InMemory<String> built by CoreModule.provideInMemoryString on each get(). A null
 * result throws a NullPointerException through checkNotNullFromProvides.
 */
package cool.f3.data.core;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModuleStringOptionalFactory implements Factory<InMemory<String>> {
  private final CoreModule coreModule;

  public CoreModuleStringOptionalFactory(CoreModule coreModule) {
    this.coreModule = coreModule;
  }

  @Override
  public InMemory<String> get() {
    return provideOptionalString(coreModule);
  }

  public static InMemory<String> provideOptionalString(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInMemoryString());
  }
}
