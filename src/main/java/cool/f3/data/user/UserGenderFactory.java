/*
 * Supplies the user gender as an rx Preference<String> by passing the RxSharedPreferences from its
 * provider to UserModule.provideUserGender; a null return becomes a NullPointerException.
 */
package cool.f3.data.user;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserGenderFactory implements Factory<Preference<String>> {
  private final UserModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public UserGenderFactory(UserModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    // Each get calls the module again with the current RxSharedPreferences; whether the same
    // Preference object comes back depends on the module.
    return provideUserGender(module, preferencesProvider.get());
  }

  public static Preference<String> provideUserGender(UserModule instance,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserGender(preferences));
  }
}
