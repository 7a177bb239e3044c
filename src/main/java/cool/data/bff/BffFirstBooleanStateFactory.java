/*
 * Provides an InMemory<Boolean> holder by delegating to BffModule.provideInitiallyTrueFlag; it has
 * no other dependency.
 */
package cool.data.bff;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BffFirstBooleanStateFactory implements Factory<InMemory<Boolean>> {
  private final BffModule bffModule;

  public BffFirstBooleanStateFactory(BffModule bffModule) {
    this.bffModule = bffModule;
  }

  public static InMemory<Boolean> provideFirstBooleanState(BffModule instance) {
    // A null from the module fails here with a NullPointerException rather than reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideInitiallyTrueFlag());
  }

  @Override
  public InMemory<Boolean> get() {
    return provideFirstBooleanState(bffModule);
  }
}
