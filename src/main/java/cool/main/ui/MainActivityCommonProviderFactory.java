/*
 * Turns a MainNavigator into a FragmentNavigator. Each get() fetches the navigator from its
 * provider and passes it to the module's provideCommonController, whose result is checked for null
 * before being returned.
 */
package cool.main.ui;

import cool.f3.ui.common.FragmentNavigator;
import cool.f3.ui.common.MainNavigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityCommonProviderFactory implements dagger.internal.Factory<FragmentNavigator> {
  private final MainActivityModule module;

  private final Provider<MainNavigator> mainActivityViewModelProvider;

  public MainActivityCommonProviderFactory(MainActivityModule module,
      Provider<MainNavigator> mainActivityViewModelProvider) {
    this.module = module;
    this.mainActivityViewModelProvider = mainActivityViewModelProvider;
  }

  /**
   * Static form of the same step, for callers that already have the module and the MainNavigator.
   */
  public static FragmentNavigator provideMainActivityCommon(MainActivityModule instance,
      MainNavigator mainActivityViewModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommonController(mainActivityViewModel));
  }

  @Override
  public FragmentNavigator get() {
    return provideMainActivityCommon(module, mainActivityViewModelProvider.get());
  }
}
