/*
 * Supplies an InMemory<Integer> from CoreModule.provideScreenHeight, which takes both the F3App
 * and the Resources. Each get() fetches the F3App first and then the Resources, so a failure in
 * the first provider means the second is never asked.
 */
package cool.f3.data.core;

import android.content.res.Resources;

import cool.app.F3App;
import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModuleIntegerOptionalFactory implements Factory<InMemory<Integer>> {
  private final CoreModule coreModule;

  private final Provider<F3App> f3AppProvider;

  private final Provider<Resources> resourcesProvider;

  public CoreModuleIntegerOptionalFactory(CoreModule coreModule, Provider<F3App> f3AppProvider,
      Provider<Resources> resourcesProvider) {
    this.coreModule = coreModule;
    this.f3AppProvider = f3AppProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public InMemory<Integer> get() {
    return provideOptionalInteger(coreModule, f3AppProvider.get(), resourcesProvider.get());
  }

  /**
   * Unlike the screen-width factory, which takes only Resources, this module call also receives
   * the application object. A null result throws a NullPointerException.
   */
  public static InMemory<Integer> provideOptionalInteger(CoreModule instance, F3App f3App,
      Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenHeight(f3App, resources));
  }
}
