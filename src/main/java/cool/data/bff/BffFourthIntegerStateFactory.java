/*
 * Provides an InMemory<Integer> holder by delegating to BffModule.provideZeroCount; it has no
 * other dependency.
 */
package cool.data.bff;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BffFourthIntegerStateFactory implements Factory<InMemory<Integer>> {
  private final BffModule bffModule;

  public BffFourthIntegerStateFactory(BffModule bffModule) {
    this.bffModule = bffModule;
  }

  public static InMemory<Integer> provideFourthIntegerState(BffModule instance) {
    // A null from the module fails here with a NullPointerException rather than reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideZeroCount());
  }

  @Override
  public InMemory<Integer> get() {
    return provideFourthIntegerState(bffModule);
  }
}
