/*
 * Provides an InMemory<Integer> holder by delegating to BffModule.provideZeroOffset; it has no
 * other dependency.
 */
package cool.data.bff;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BffFirstIntegerStateFactory implements Factory<InMemory<Integer>> {
  private final BffModule bffModule;

  public BffFirstIntegerStateFactory(BffModule bffModule) {
    this.bffModule = bffModule;
  }

  public static InMemory<Integer> provideFirstIntegerState(BffModule instance) {
    // A null from the module fails here with a NullPointerException rather than reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideZeroOffset());
  }

  @Override
  public InMemory<Integer> get() {
    return provideFirstIntegerState(bffModule);
  }
}
