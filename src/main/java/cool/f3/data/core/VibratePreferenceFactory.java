package cool.f3.data.core;

import com.f2prateek.rx.preferences3.f_2;
import com.f2prateek.rx.preferences3.h_2;

import i7.d_2;
import i7.g_2;

import javax.inject.Provider;

public final class VibratePreferenceFactory implements d_2<f_2<Boolean>> {
  private final CoreModule module;

  private final Provider<h_2> preferencesProvider;

  public VibratePreferenceFactory(CoreModule module, Provider<h_2> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public f_2<Boolean> get() {
    return provideVibratePreference(module, preferencesProvider.get());
  }

  /**
   * Static, so it works without a factory instance. The Boolean preference is what
   * provideHasUnseenNearbyQuestions builds from the store.
   */
  public static f_2<Boolean> provideVibratePreference(CoreModule instance,
      h_2 preferences) {
    return g_2.f(instance.provideHasUnseenNearbyQuestions(preferences));
  }
}
