/*
 * Supplies the Boolean preference from SettingsModule.provideRedButtonNotification, fetching
 * RxSharedPreferences from its provider on each get() call.
 */
package cool.app.data.user.settings;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for {@link Preference} objects of type {@link Boolean}.
 */
public final class RedButtonNotificationPrefFactory implements Factory<Preference<Boolean>> {
  /**
   * Kept for the factory's lifetime and passed to the static helper on every call.
   */
  private final SettingsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public RedButtonNotificationPrefFactory(SettingsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Looks up the preferences store and delegates. Nothing is cached, so each call invokes the
    // module again.
    return provideBooleanPref(module, preferencesProvider.get());
  }

  public static Preference<Boolean> provideBooleanPref(SettingsModule instance,
      RxSharedPreferences preferences) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never see a null preference.
    return Preconditions.checkNotNullFromProvides(instance.provideRedButtonNotification(preferences));
  }
}
