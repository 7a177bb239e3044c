/*
 * Supplies the Boolean preference from SettingsModule.provideNewReactionsNotification, which needs
 * both RxSharedPreferences and Resources. Both providers are asked again on each get() call before
 * the module method runs.
 */
package cool.app.data.user.settings;

import android.content.res.Resources;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for {@link Preference} objects of type {@link Boolean}.
 */
public final class ResourceBooleanPrefFactory implements Factory<Preference<Boolean>> {
  private final SettingsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  /**
   * Resources are forwarded unchanged to the module method together with the preferences store.
   */
  private final Provider<Resources> resourcesProvider;

  public ResourceBooleanPrefFactory(SettingsModule module,
      Provider<RxSharedPreferences> preferencesProvider, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // RxSharedPreferences is resolved first, then Resources. A failure in either stops the call
    // before the module is invoked.
    return provideBooleanPref(module, preferencesProvider.get(), resourcesProvider.get());
  }

  public static Preference<Boolean> provideBooleanPref(SettingsModule instance,
      RxSharedPreferences preferences, Resources resources) {
    // The module method used is provideNewReactionsNotification. A null result is turned into a
    // NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideNewReactionsNotification(preferences, resources));
  }
}
