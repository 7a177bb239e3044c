package cool.f3.data.core;

import com.f2prateek.rx.preferences3.f_2;
import com.f2prateek.rx.preferences3.h_2;

import i7.d_2;
import i7.g_2;

import javax.inject.Provider;

public final class SoundPreferenceFactory implements d_2<f_2<Boolean>> {
  private final CoreModule module;

  private final Provider<h_2> preferencesProvider;

  public SoundPreferenceFactory(CoreModule module, Provider<h_2> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public f_2<Boolean> get() {
    // The store comes from its provider at call time. The Boolean preference returned is the one
    // from provideShowLocationPermissionRequest.
    return provideSoundPreference(module, preferencesProvider.get());
  }

  public static f_2<Boolean> provideSoundPreference(CoreModule instance, h_2 preferences) {
    return g_2.f(instance.provideShowLocationPermissionRequest(preferences));
  }
}
