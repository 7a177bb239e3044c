/*
 * Supplies a LayoutInflater by handing the activity from its provider to the module's
 * provideLayoutInflater. Each get() calls the module again, and checkNotNullFromProvides rejects a
 * null result with a NullPointerException.
 */
package cool.main.ui;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_ProvideLayoutInflaterFactory(MainActivityModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    return provideLayoutInflater(module, activityProvider.get());
  }

  public static LayoutInflater provideLayoutInflater(MainActivityModule instance,
      MainActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutInflater(activity));
  }
}
