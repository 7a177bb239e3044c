/*
 * Supplies an InMemory<String> from the parameterless CoreModule.provideEmptyStringHolderTwo,
 * holding only the module reference.
 */
package cool.f3.data.core;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptionalStringFactory3 implements Factory<InMemory<String>> {
  private final CoreModule module;

  public OptionalStringFactory3(CoreModule module) {
    this.module = module;
  }

  @Override
  public InMemory<String> get() {
    // Delegates directly on each call, with no provider to resolve first.
    return provideOptionalString3(module);
  }

  public static InMemory<String> provideOptionalString3(CoreModule instance) {
    // A null result from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyStringHolderTwo());
  }
}
