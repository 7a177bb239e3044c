/*
 * Creates a ready BffProfileFragmentViewModel. get builds the object through its no-argument
 * constructor, then sets its four dependencies with BffProfileViewModelMembersInjector's static
 * setters, in the same order that injector's injectMembers uses.
 */
package cool.f3.ui.bff.profile;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.data.spotify.SpotifyFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BffProfileViewModelFactory implements Factory<BffProfileFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  private final Provider<SpotifyFunctions> spotifyFunctionsProvider;

  public BffProfileViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<ProfileFunctions> profileFunctionsProvider,
      Provider<SpotifyFunctions> spotifyFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.profileFunctionsProvider = profileFunctionsProvider;
    this.spotifyFunctionsProvider = spotifyFunctionsProvider;
  }

  /**
   * Returns a bare view model with none of the four dependencies set; get sets them before handing
   * the object out.
   */
  public static BffProfileFragmentViewModel newViewModel() {
    return new BffProfileFragmentViewModel();
  }

  @Override
  public BffProfileFragmentViewModel get() {
    // The dependencies are assigned only after construction, so the view model's constructor
    // cannot rely on any of them.
    BffProfileFragmentViewModel instance = newViewModel();
    BffProfileViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    BffProfileViewModelMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    BffProfileViewModelMembersInjector.injectProfileFunctions(instance, profileFunctionsProvider.get());
    BffProfileViewModelMembersInjector.injectSpotifyFunctions(instance, spotifyFunctionsProvider.get());
    return instance;
  }
}
