/*
 * Supplies an InMemory<Boolean> by delegating to the module's providePymkSignUpFlag through the
 * static provideFirstFlag.
 */
package cool.f3.data.pymk;

import cool.app.InMemory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PymkFirstFlagFactory implements Factory<InMemory<Boolean>> {
  private final PymkModule module;

  public PymkFirstFlagFactory(PymkModule module) {
    this.module = module;
  }

  @Override
  public InMemory<Boolean> get() {
    return provideFirstFlag(module);
  }

  public static InMemory<Boolean> provideFirstFlag(PymkModule instance) {
    // Throws if the module returns null, so no null holder is ever handed out.
    return Preconditions.checkNotNullFromProvides(instance.providePymkSignUpFlag());
  }
}
