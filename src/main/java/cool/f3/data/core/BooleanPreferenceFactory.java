package cool.f3.data.core;

import com.f2prateek.rx.preferences3.f_2;
import com.f2prateek.rx.preferences3.h_2;

import i7.d_2;
import i7.g_2;

import javax.inject.Provider;

public final class BooleanPreferenceFactory implements d_2<f_2<Boolean>> {
  private final CoreModule module;

  private final Provider<h_2> preferencesProvider;

  public BooleanPreferenceFactory(CoreModule module, Provider<h_2> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public f_2<Boolean> get() {
    return provideBooleanPreference(module, preferencesProvider.get());
  }

  /**
   * Static, so code holding a module and a store can build this Boolean preference
   * (provideTapTutorialSeen) without a factory instance.
   */
  public static f_2<Boolean> provideBooleanPreference(CoreModule instance,
      h_2 preferences) {
    return g_2.f(instance.provideTapTutorialSeen(preferences));
  }
}
