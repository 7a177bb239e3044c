/*
 * Supplies the Boolean preference created by SettingsModule.provideBffLikeSummaryNotification,
 * looking up RxSharedPreferences through its provider each time get() runs.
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
public final class BffLikeSummaryNotificationPrefFactory implements Factory<Preference<Boolean>> {
  /**
   * The same module object serves every call; this factory holds no preference of its own between
   * calls.
   */
  private final SettingsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public BffLikeSummaryNotificationPrefFactory(SettingsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // The provider is queried on every call. The factory itself keeps nothing, so repeated calls
    // repeat the module call.
    return provideBooleanPref(module, preferencesProvider.get());
  }

  public static Preference<Boolean> provideBooleanPref(SettingsModule instance,
      RxSharedPreferences preferences) {
    // A null result from the module raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBffLikeSummaryNotification(preferences));
  }
}
