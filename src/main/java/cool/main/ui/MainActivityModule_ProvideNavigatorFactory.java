/*
 * Produces a FullscreenHelper from the module's provideActivityNavigator, using the activity
 * resolved on each get() call. The result is not cached here, and checkNotNullFromProvides turns a
 * null return into a NullPointerException.
 */
package cool.main.ui;

import cool.f3.ui.common.FullscreenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideNavigatorFactory implements Factory<FullscreenHelper> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_ProvideNavigatorFactory(MainActivityModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FullscreenHelper get() {
    return provideNavigator(module, activityProvider.get());
  }

  public static FullscreenHelper provideNavigator(MainActivityModule instance,
      MainActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityNavigator(activity));
  }
}
