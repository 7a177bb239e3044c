/*
 * Provides a preference holding a BffFriendRequestsSummary object by passing the
 * RxSharedPreferences from the injected provider to BffModule.provideRequestSummaryPref; get()
 * fetches the preferences on every call and then defers to the static method.
 */
package cool.data.bff;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BffObjectPreferenceFactory implements Factory<Preference<BffFriendRequestsSummary>> {
  private final BffModule bffModule;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public BffObjectPreferenceFactory(BffModule bffModule,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.bffModule = bffModule;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static form lets a caller holding the module and preferences skip the provider lookup.
   */
  public static Preference<BffFriendRequestsSummary> provideObjectPreference(BffModule instance,
      RxSharedPreferences preferences) {
    // Throws NullPointerException if the module returns null, so the failure shows up at injection
    // time.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestSummaryPref(preferences));
  }

  @Override
  public Preference<BffFriendRequestsSummary> get() {
    return provideObjectPreference(bffModule, preferencesProvider.get());
  }
}
