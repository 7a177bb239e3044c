/*
 * Provides an InMemory<Boolean> holder by delegating to BffModule.provideInitiallyTrueFlagAlt; it
 * has no other dependency.
 */
package cool.data.bff;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BffSecondBooleanStateFactory implements Factory<InMemory<Boolean>> {
  private final BffModule bffModule;

  public BffSecondBooleanStateFactory(BffModule bffModule) {
    this.bffModule = bffModule;
  }

  public static InMemory<Boolean> provideSecondBooleanState(BffModule instance) {
    // A null from the module fails here with a NullPointerException rather than reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideInitiallyTrueFlagAlt());
  }

  @Override
  public InMemory<Boolean> get() {
    return provideSecondBooleanState(bffModule);
  }
}
