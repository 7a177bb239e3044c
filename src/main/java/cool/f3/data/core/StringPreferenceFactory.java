package cool.f3.data.core;

import com.f2prateek.rx.preferences3.f_2;
import com.f2prateek.rx.preferences3.h_2;

import i7.d_2;
import i7.g_2;

import javax.inject.Provider;

public final class StringPreferenceFactory implements d_2<f_2<String>> {
  private final CoreModule module;

  private final Provider<h_2> preferencesProvider;

  public StringPreferenceFactory(CoreModule module, Provider<h_2> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public f_2<String> get() {
    // The store is fetched per call, not cached in this factory. The String preference comes from
    // provideFollowRequestUserCredentials.
    return provideStringPreference(module, preferencesProvider.get());
  }

  public static f_2<String> provideStringPreference(CoreModule instance, h_2 preferences) {
    return g_2.f(instance.provideFollowRequestUserCredentials(preferences));
  }
}
