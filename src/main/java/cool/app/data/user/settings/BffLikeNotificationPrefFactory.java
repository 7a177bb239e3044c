/*
 * Supplies the Boolean preference built by SettingsModule.provideBffLikeNotification, asking the
 * RxSharedPreferences provider again on every get() call.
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
public final class BffLikeNotificationPrefFactory implements Factory<Preference<Boolean>> {
  /**
   * Module instance used on every call. The factory passes it to the static helper and does not
   * cache the result.
   */
  private final SettingsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public BffLikeNotificationPrefFactory(SettingsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Resolves the shared-preferences dependency first, then hands it to the static helper
    // together with the stored module.
    return provideBooleanPref(module, preferencesProvider.get());
  }

  public static Preference<Boolean> provideBooleanPref(SettingsModule instance,
      RxSharedPreferences preferences) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBffLikeNotification(preferences));
  }
}
