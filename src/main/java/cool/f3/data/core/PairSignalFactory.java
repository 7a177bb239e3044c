/*
 * Supplies an InMemory holder of String pairs for injection by calling
 * CoreModule.provideEmptyCredentialsPair, which takes no dependencies.
 */
package cool.f3.data.core;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

public final class PairSignalFactory implements Factory<InMemory<Pair<String, String>>> {
  private final CoreModule module;

  public PairSignalFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public InMemory<Pair<String, String>> get() {
    // No instance is stored here, so each get() calls the module method again.
    return providePairSignal(module);
  }

  public static InMemory<Pair<String, String>> providePairSignal(CoreModule instance) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyCredentialsPair());
  }
}
