package cool.f3.data.core;

import com.f2prateek.rx.preferences3.f_2;
import com.f2prateek.rx.preferences3.h_2;

import i7.d_2;
import i7.g_2;

import javax.inject.Provider;

public final class FlagPreferenceFactory implements d_2<f_2<Boolean>> {
  private final CoreModule module;

  private final Provider<h_2> preferencesProvider;

  public FlagPreferenceFactory(CoreModule module, Provider<h_2> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public f_2<Boolean> get() {
    // The store is resolved from its provider on every get(). The Boolean preference comes from
    // provideHasUnseenInterestGroupsQuestions.
    return provideFlagPreference(module, preferencesProvider.get());
  }

  public static f_2<Boolean> provideFlagPreference(CoreModule instance, h_2 preferences) {
    return g_2.f(instance.provideHasUnseenInterestGroupsQuestions(preferences));
  }
}
