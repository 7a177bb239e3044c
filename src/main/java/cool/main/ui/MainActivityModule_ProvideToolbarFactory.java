/*
 * Creates a MainNavigator by resolving the activity, two string preferences and one boolean
 * preference, then calling the module's provideScreenController with them. Nothing is cached, so
 * each get() calls the module again, and a null result throws through checkNotNullFromProvides.
 */
package cool.main.ui;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.ui.common.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideToolbarFactory implements Factory<MainNavigator> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  private final Provider<Preference<String>> firstStringPreferenceProvider;

  /**
   * The two Preference<String> providers differ only by position. firstStringPreferenceProvider's
   * value becomes provideScreenController's second argument and secondStringPreferenceProvider's
   * value its third, so swapping them in the constructor compiles and silently swaps their roles.
   */
  private final Provider<Preference<String>> secondStringPreferenceProvider;

  private final Provider<Preference<Boolean>> booleanPreferenceProvider;

  public MainActivityModule_ProvideToolbarFactory(MainActivityModule module,
      Provider<MainActivity> activityProvider,
      Provider<Preference<String>> firstStringPreferenceProvider,
      Provider<Preference<String>> secondStringPreferenceProvider,
      Provider<Preference<Boolean>> booleanPreferenceProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.firstStringPreferenceProvider = firstStringPreferenceProvider;
    this.secondStringPreferenceProvider = secondStringPreferenceProvider;
    this.booleanPreferenceProvider = booleanPreferenceProvider;
  }

  @Override
  public MainNavigator get() {
    return provideToolbar(module, activityProvider.get(), firstStringPreferenceProvider.get(), secondStringPreferenceProvider.get(), booleanPreferenceProvider.get());
  }

  public static MainNavigator provideToolbar(MainActivityModule instance, MainActivity activity,
      Preference<String> firstStringPreference, Preference<String> secondStringPreference,
      Preference<Boolean> booleanPreference) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenController(activity, firstStringPreference, secondStringPreference, booleanPreference));
  }
}
