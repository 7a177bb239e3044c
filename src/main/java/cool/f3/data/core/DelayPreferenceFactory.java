package cool.f3.data.core;

import com.f2prateek.rx.preferences3.f_2;
import com.f2prateek.rx.preferences3.h_2;

import i7.d_2;
import i7.g_2;

import javax.inject.Provider;

public final class DelayPreferenceFactory implements d_2<f_2<Integer>> {
  private final CoreModule module;

  private final Provider<h_2> preferencesProvider;

  public DelayPreferenceFactory(CoreModule module, Provider<h_2> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public f_2<Integer> get() {
    return provideDelayPreference(module, preferencesProvider.get());
  }

  /**
   * Callable without an instance. The Integer preference returned is the one
   * provideNewFollowRequestCount builds from the given store.
   */
  public static f_2<Integer> provideDelayPreference(CoreModule instance,
      h_2 preferences) {
    return g_2.f(instance.provideNewFollowRequestCount(preferences));
  }
}
