/*
 * Supplies an InMemory<Integer> from CoreModule.provideScreenWidth, passing only the Resources
 * taken from its provider on each get(). The screen-height factory, by contrast, also passes the
 * F3App.
 */
package cool.f3.data.core;

import android.content.res.Resources;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModuleSecondIntegerOptionalFactory implements Factory<InMemory<Integer>> {
  private final CoreModule coreModule;

  private final Provider<Resources> resourcesProvider;

  public CoreModuleSecondIntegerOptionalFactory(CoreModule coreModule,
      Provider<Resources> resourcesProvider) {
    this.coreModule = coreModule;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public InMemory<Integer> get() {
    return provideOptionalInteger(coreModule, resourcesProvider.get());
  }

  /**
   * A null result from provideScreenWidth is turned into a NullPointerException by
   * checkNotNullFromProvides.
   */
  public static InMemory<Integer> provideOptionalInteger(CoreModule instance, Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenWidth(resources));
  }
}
