/*
 * Supplies a Long-valued last-seen preference from the user module, built on RxSharedPreferences,
 * and throws NullPointerException if the module returns null.
 */
package cool.f3.data.user;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LastSeenLongPreferenceFactory implements Factory<Preference<Long>> {
  private final UserModule userModule;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public LastSeenLongPreferenceFactory(UserModule userModule,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.userModule = userModule;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  /**
   * Used by get() and by any caller that already holds the module and preferences. The null check
   * applies on both paths.
   */
  public static Preference<Long> provideLastSeenLong(UserModule instance,
      RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideLastSeenLong(rxPreferences));
  }

  @Override
  public Preference<Long> get() {
    return provideLastSeenLong(userModule, rxPreferencesProvider.get());
  }
}
