/*
 * Supplies an InMemory<String> from CoreModule.provideEmptyStringHolder. That method takes no
 * parameters, so only the module is kept.
 */
package cool.f3.data.core;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptionalStringFactory1 implements Factory<InMemory<String>> {
  private final CoreModule module;

  public OptionalStringFactory1(CoreModule module) {
    this.module = module;
  }

  @Override
  public InMemory<String> get() {
    // Calls straight through to the module without resolving any provider first.
    return provideOptionalString1(module);
  }

  public static InMemory<String> provideOptionalString1(CoreModule instance) {
    // checkNotNullFromProvides turns a null holder into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyStringHolder());
  }
}
