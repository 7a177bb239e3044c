/*
 * Supplies the user language as an rx Preference<String> by handing the RxSharedPreferences from
 * its provider to UserModule.provideUserLanguage; a null result throws a NullPointerException.
 */
package cool.f3.data.user;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserLanguageFactory implements Factory<Preference<String>> {
  private final UserModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public UserLanguageFactory(UserModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    // Each call reads the provider and calls the module anew; this factory keeps no copy of the
    // returned Preference between calls.
    return provideUserLanguage(module, preferencesProvider.get());
  }

  public static Preference<String> provideUserLanguage(UserModule instance,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserLanguage(preferences));
  }
}
