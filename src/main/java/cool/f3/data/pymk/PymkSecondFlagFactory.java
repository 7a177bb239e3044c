/*
 * Supplies an InMemory<Boolean> by delegating to the module's providePymkLoadingFlag through the
 * static provideSecondFlag.
 */
package cool.f3.data.pymk;

import cool.app.InMemory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PymkSecondFlagFactory implements Factory<InMemory<Boolean>> {
  private final PymkModule module;

  public PymkSecondFlagFactory(PymkModule module) {
    this.module = module;
  }

  @Override
  public InMemory<Boolean> get() {
    return provideSecondFlag(module);
  }

  public static InMemory<Boolean> provideSecondFlag(PymkModule instance) {
    // Throws when the module returns null, so get() either returns a non-null holder or fails.
    return Preconditions.checkNotNullFromProvides(instance.providePymkLoadingFlag());
  }
}
