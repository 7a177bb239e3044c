/*
 * Supplies the auth token as a Preference<String> by passing an RxSharedPreferences from its
 * provider to SpotifyModule.provideAuthToken. Nothing is cached: each get() fetches the
 * preferences again and calls the module again.
 */
package cool.f3.data.spotify;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpotifyModuleAuthTokenFactory implements Factory<Preference<String>> {
  private final SpotifyModule module;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public SpotifyModuleAuthTokenFactory(SpotifyModule module,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<String> get() {
    return provideAuthToken(module, rxPreferencesProvider.get());
  }

  public static Preference<String> provideAuthToken(SpotifyModule instance,
      RxSharedPreferences rxPreferences) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthToken(rxPreferences));
  }
}
