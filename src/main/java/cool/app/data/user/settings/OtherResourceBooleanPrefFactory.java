/*
 * Supplies the Boolean preference from SettingsModule.provideQuestionsNotification, which takes
 * both RxSharedPreferences and Resources. Each get() call resolves both providers and calls the
 * module method again.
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
public final class OtherResourceBooleanPrefFactory implements Factory<Preference<Boolean>> {
  private final SettingsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  /**
   * Android Resources are passed to the module method next to the preferences store. The factory
   * only forwards them.
   */
  private final Provider<Resources> resourcesProvider;

  public OtherResourceBooleanPrefFactory(SettingsModule module,
      Provider<RxSharedPreferences> preferencesProvider, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Preferences are resolved before resources. If either provider throws, the module method is
    // never reached.
    return provideBooleanPref(module, preferencesProvider.get(), resourcesProvider.get());
  }

  public static Preference<Boolean> provideBooleanPref(SettingsModule instance,
      RxSharedPreferences preferences, Resources resources) {
    // The module method called is provideQuestionsNotification. A null return from it becomes a
    // NullPointerException rather than a null preference.
    return Preconditions.checkNotNullFromProvides(instance.provideQuestionsNotification(preferences, resources));
  }
}
