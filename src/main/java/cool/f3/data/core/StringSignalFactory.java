/*
 * Supplies an InMemory String holder for injection by calling
 * CoreModule.provideEmptyStringHolderThree, which takes no dependencies.
 */
package cool.f3.data.core;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringSignalFactory implements Factory<InMemory<String>> {
  private final CoreModule module;

  public StringSignalFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public InMemory<String> get() {
    // No instance is stored here, so each get() calls the module method again.
    return provideStringSignal(module);
  }

  public static InMemory<String> provideStringSignal(CoreModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyStringHolderThree());
  }
}
