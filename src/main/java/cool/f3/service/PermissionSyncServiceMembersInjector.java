/*
 * Sets the three dependency fields of a PermissionSyncService. injectMembers calls each stored
 * provider's get() once and passes the value to a static setter, which writes one field.
 */
package cool.f3.service;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import cool.f3.data.api.ApiFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionSyncServiceMembersInjector implements MembersInjector<PermissionSyncService> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<Preference<String>> preferenceProvider;

  public PermissionSyncServiceMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<Preference<String>> preferenceProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public void injectMembers(PermissionSyncService instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    // injectPreferenceStore writes rxSharedPreferences. The three fields are independent, so this
    // order only matters if a get() throws and leaves later fields unset.
    injectPreferenceStore(instance, rxSharedPreferencesProvider.get());
    injectStringPreference(instance, preferenceProvider.get());
  }

  public static void injectApiFunctions(PermissionSyncService instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  /**
   * Stores the single Preference<String> as authToken, without a null check.
   */
  public static void injectStringPreference(PermissionSyncService instance,
      Preference<String> value) {
    instance.authToken = value;
  }

  public static void injectPreferenceStore(PermissionSyncService instance, RxSharedPreferences value) {
    instance.rxSharedPreferences = value;
  }
}
