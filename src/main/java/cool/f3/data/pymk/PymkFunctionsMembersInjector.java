/*
 * Fills the three field dependencies of an existing PymkFunctions: database, profile functions and
 * API functions. injectMembers resolves each stored provider and hands the value to a static
 * setter. PymkFunctionsFactory calls those same setters right after construction, so both paths
 * assign the same fields.
 */
package cool.f3.data.pymk;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PymkFunctionsMembersInjector implements MembersInjector<PymkFunctions> {
  private final Provider<F3Database> f3Database;

  private final Provider<ProfileFunctions> profileFunctions;

  private final Provider<ApiFunctions> apiFunctions;

  public PymkFunctionsMembersInjector(Provider<F3Database> f3Database,
      Provider<ProfileFunctions> profileFunctions, Provider<ApiFunctions> apiFunctions) {
    this.f3Database = f3Database;
    this.profileFunctions = profileFunctions;
    this.apiFunctions = apiFunctions;
  }

  @Override
  public void injectMembers(PymkFunctions instance) {
    // Providers are queried on every call and in this order, so injecting an instance again
    // replaces each field with a newly requested value. If a provider throws, the fields before it
    // keep their new values.
    injectF3Database(instance, f3Database.get());
    injectProfileFunctions(instance, profileFunctions.get());
    injectApiFunctions(instance, apiFunctions.get());
  }

  public static void injectF3Database(PymkFunctions instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectProfileFunctions(PymkFunctions instance,
      ProfileFunctions profileFunctions) {
    instance.profileFunctions = profileFunctions;
  }

  public static void injectApiFunctions(PymkFunctions instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }
}
