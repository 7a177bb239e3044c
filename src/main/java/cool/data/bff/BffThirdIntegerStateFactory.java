/*
 * Provides an InMemory<Integer> by handing the F3App from the injected provider to
 * BffModule.provideScreenWidth, which derives the value from the app.
 */
package cool.data.bff;

import cool.app.F3App;
import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BffThirdIntegerStateFactory implements Factory<InMemory<Integer>> {
  private final BffModule bffModule;

  private final Provider<F3App> appProvider;

  public BffThirdIntegerStateFactory(BffModule bffModule, Provider<F3App> appProvider) {
    this.bffModule = bffModule;
    this.appProvider = appProvider;
  }

  public static InMemory<Integer> provideThirdIntegerState(BffModule instance, F3App app) {
    // A null from the module becomes a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenWidth(app));
  }

  @Override
  public InMemory<Integer> get() {
    // The app is fetched from its provider on every call before the module runs.
    return provideThirdIntegerState(bffModule, appProvider.get());
  }
}
