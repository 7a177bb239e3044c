/*
 * Supplies the stored auth-token string preference by asking the user module to build it from
 * RxSharedPreferences, and throws NullPointerException if the module returns null.
 */
package cool.f3.data.user;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthTokenPreferenceFactory implements Factory<Preference<String>> {
  private final UserModule userModule;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public AuthTokenPreferenceFactory(UserModule userModule,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.userModule = userModule;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  /**
   * Callable without a factory instance. Preconditions.checkNotNullFromProvides applies the same
   * null check on this path.
   */
  public static Preference<String> provideAuthToken(UserModule instance,
      RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthToken(rxPreferences));
  }

  @Override
  public Preference<String> get() {
    // Fetches RxSharedPreferences from its provider on every call, so nothing is cached here.
    return provideAuthToken(userModule, rxPreferencesProvider.get());
  }
}
