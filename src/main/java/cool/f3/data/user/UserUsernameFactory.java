/*
 * Supplies the username as an rx Preference<String>: get passes the RxSharedPreferences from its
 * provider to UserModule.provideUserUsername and throws a NullPointerException if that returns
 * null.
 */
package cool.f3.data.user;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserUsernameFactory implements Factory<Preference<String>> {
  private final UserModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public UserUsernameFactory(UserModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    // Nothing is cached here; each get goes through the provider and the module again, so repeated
    // calls may or may not yield the same Preference object.
    return provideUserUsername(module, preferencesProvider.get());
  }

  public static Preference<String> provideUserUsername(UserModule instance,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserUsername(preferences));
  }
}
