/*
 * Supplies an InMemory<String> through the argument-free CoreModule.provideEmptyStringHolderOne,
 * so this factory stores only the module.
 */
package cool.f3.data.core;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptionalStringFactory2 implements Factory<InMemory<String>> {
  private final CoreModule module;

  public OptionalStringFactory2(CoreModule module) {
    this.module = module;
  }

  @Override
  public InMemory<String> get() {
    // Goes straight to the module on each call, and nothing is cached here.
    return provideOptionalString2(module);
  }

  public static InMemory<String> provideOptionalString2(CoreModule instance) {
    // Throws NullPointerException if the module returns a null holder.
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyStringHolderOne());
  }
}
