/*
 * Dagger factory wrapping SettingsModule.provideChatRequestsNotification, whose
 * Preference<Boolean> needs both RxSharedPreferences and Android Resources. get() obtains both
 * from providers and forwards them, with the stored module, to the static method.
 */
package cool.app.data.user.settings;

import android.content.res.Resources;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import javax.inject.Provider;

public final class ResourcesBooleanPreferenceFactoryD implements dagger.internal.Factory<Preference<Boolean>> {
  private final SettingsModule module;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  private final Provider<Resources> resourcesProvider;

  public ResourcesBooleanPreferenceFactoryD(SettingsModule module,
      Provider<RxSharedPreferences> rxPreferencesProvider, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Both providers are called on every get(), preferences first and then resources, because Java
    // evaluates arguments left to right. No result is stored.
    return provideResourcesBooleanPreferenceD(module, rxPreferencesProvider.get(), resourcesProvider.get());
  }

  public static Preference<Boolean> provideResourcesBooleanPreferenceD(SettingsModule instance,
      RxSharedPreferences rxPreferences, Resources resources) {
    // If the module method returns null, NullPointerException is thrown rather than null returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideChatRequestsNotification(rxPreferences, resources));
  }
}
