/*
 * Sets the four dependency fields of a BffProfileFragmentViewModel, either all at once through
 * injectMembers with stored providers or one at a time through the static setters.
 * BffProfileViewModelFactory calls those static setters directly after creating the view model, so
 * changing a setter's name or target field changes both paths.
 */
package cool.f3.ui.bff.profile;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.data.spotify.SpotifyFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BffProfileViewModelMembersInjector implements MembersInjector<BffProfileFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  private final Provider<SpotifyFunctions> spotifyFunctionsProvider;

  public BffProfileViewModelMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<ProfileFunctions> profileFunctionsProvider,
      Provider<SpotifyFunctions> spotifyFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.profileFunctionsProvider = profileFunctionsProvider;
    this.spotifyFunctionsProvider = spotifyFunctionsProvider;
  }

  @Override
  public void injectMembers(BffProfileFragmentViewModel instance) {
    // Each provider is queried when injectMembers runs, not at construction, so the values are
    // those current at injection time.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectProfileFunctions(instance, profileFunctionsProvider.get());
    injectSpotifyFunctions(instance, spotifyFunctionsProvider.get());
  }

  /**
   * Plain assignment with no null check: a null argument leaves the field null, and each call
   * overwrites any earlier value.
   */
  public static void injectApiFunctions(BffProfileFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(BffProfileFragmentViewModel instance,
      F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectProfileFunctions(BffProfileFragmentViewModel instance,
      ProfileFunctions profileFunctions) {
    instance.profileFunctions = profileFunctions;
  }

  public static void injectSpotifyFunctions(BffProfileFragmentViewModel instance,
      SpotifyFunctions spotifyFunctions) {
    instance.spotifyFunctions = spotifyFunctions;
  }
}
