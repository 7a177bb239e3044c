/*
 * Dagger factory for the Preference<Boolean> built by
 * SettingsModule.provideChatMessagesNotification from an RxSharedPreferences and Android
 * Resources. get() draws both from their providers on each call and passes them, with the module,
 * to the static method.
 */
package cool.app.data.user.settings;

import android.content.res.Resources;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import javax.inject.Provider;

public final class ResourcesBooleanPreferenceFactoryC implements dagger.internal.Factory<Preference<Boolean>> {
  private final SettingsModule module;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  private final Provider<Resources> resourcesProvider;

  public ResourcesBooleanPreferenceFactoryC(SettingsModule module,
      Provider<RxSharedPreferences> rxPreferencesProvider, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Arguments are evaluated left to right: rxPreferencesProvider.get() runs before
    // resourcesProvider.get(), so a failure in the first leaves the second uncalled.
    return provideResourcesBooleanPreferenceC(module, rxPreferencesProvider.get(), resourcesProvider.get());
  }

  public static Preference<Boolean> provideResourcesBooleanPreferenceC(SettingsModule instance,
      RxSharedPreferences rxPreferences, Resources resources) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideChatMessagesNotification(rxPreferences, resources));
  }
}
