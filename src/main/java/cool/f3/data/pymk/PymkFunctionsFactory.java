/*
 * Creates a PymkFunctions with its no-argument constructor, then sets its database, profile
 * functions and API functions fields through PymkFunctionsMembersInjector's static setters before
 * returning it. Every get() call builds a fresh instance and queries each of the three providers
 * again.
 */
package cool.f3.data.pymk;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PymkFunctionsFactory implements Factory<PymkFunctions> {
  private final Provider<F3Database> f3Database;

  private final Provider<ProfileFunctions> profileFunctions;

  private final Provider<ApiFunctions> apiFunctions;

  public PymkFunctionsFactory(Provider<F3Database> f3Database,
      Provider<ProfileFunctions> profileFunctions, Provider<ApiFunctions> apiFunctions) {
    this.f3Database = f3Database;
    this.profileFunctions = profileFunctions;
    this.apiFunctions = apiFunctions;
  }

  @Override
  public PymkFunctions get() {
    // Fields are assigned after construction in database, profile, API order; a provider that
    // throws leaves the later fields unset and no instance is returned.
    PymkFunctions instance = newInstance();
    PymkFunctionsMembersInjector.injectF3Database(instance, f3Database.get());
    PymkFunctionsMembersInjector.injectProfileFunctions(instance, profileFunctions.get());
    PymkFunctionsMembersInjector.injectApiFunctions(instance, apiFunctions.get());
    return instance;
  }

  public static PymkFunctions newInstance() {
    return new PymkFunctions();
  }
}
