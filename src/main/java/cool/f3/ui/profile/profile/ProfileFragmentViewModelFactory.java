/*
 * Builds a ProfileFragmentViewModel by plain construction followed by field injection. get calls
 * newInstance, then sets three fields through the shared ProfileMembersInjector setters and five
 * more through ProfileFragmentViewModelMembersInjector. This matches the order of that injector's
 * injectMembers. Two separate ApiFunctions providers feed two distinct fields: apiFunctions
 * through the shared setter and apiFunction on the view model itself.
 */
package cool.f3.ui.profile.profile;

import cool.f3.data.api.ApiFunctions;
import cool.data.bff.BffFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.AnswersRepo;
import cool.f3.repo.HighlightsRepo;
import cool.f3.repo.ProfilesRepo;
import cool.f3.ui.profile.common.ProfileMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFragmentViewModelFactory implements Factory<ProfileFragmentViewModel> {
  /**
   * This is the first of two ApiFunctions providers and goes only to the shared injectApiFunctions
   * setter. apiFunctionsProvider2 goes only to injectApiFunction, so swapping the two constructor
   * arguments swaps which field receives which value.
   */
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<AnswersRepo> answersRepoProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider2;

  private final Provider<BffFunctions> bffFunctionsProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  private final Provider<ProfilesRepo> profilesRepoProvider;

  private final Provider<HighlightsRepo> highlightsRepoProvider;

  public ProfileFragmentViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<AnswersRepo> answersRepoProvider, Provider<F3Database> f3DatabaseProvider,
      Provider<ApiFunctions> apiFunctionsProvider2, Provider<BffFunctions> bffFunctionsProvider,
      Provider<ProfileFunctions> profileFunctionsProvider,
      Provider<ProfilesRepo> profilesRepoProvider,
      Provider<HighlightsRepo> highlightsRepoProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.answersRepoProvider = answersRepoProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.apiFunctionsProvider2 = apiFunctionsProvider2;
    this.bffFunctionsProvider = bffFunctionsProvider;
    this.profileFunctionsProvider = profileFunctionsProvider;
    this.profilesRepoProvider = profilesRepoProvider;
    this.highlightsRepoProvider = highlightsRepoProvider;
  }

  /**
   * Every call makes a new view model and pulls fresh values from all eight providers. If one
   * provider throws partway through, no instance is returned at all, so a half-filled view model
   * never escapes from here.
   */
  @Override
  public ProfileFragmentViewModel get() {
    ProfileFragmentViewModel instance = newInstance();
    ProfileMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    ProfileMembersInjector.injectAnswersRepo(instance, answersRepoProvider.get());
    ProfileMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    ProfileFragmentViewModelMembersInjector.injectApiFunction(instance, apiFunctionsProvider2.get());
    ProfileFragmentViewModelMembersInjector.injectBffFunctions(instance, bffFunctionsProvider.get());
    ProfileFragmentViewModelMembersInjector.injectProfileFunctions(instance, profileFunctionsProvider.get());
    ProfileFragmentViewModelMembersInjector.injectProfilesRepo(instance, profilesRepoProvider.get());
    ProfileFragmentViewModelMembersInjector.injectHighlightsRepo(instance, highlightsRepoProvider.get());
    return instance;
  }

  /**
   * The instance returned here has none of its eight injected fields set. A caller using it
   * directly must run the setters, or injectMembers, before the view model needs them.
   */
  public static ProfileFragmentViewModel newInstance() {
    return new ProfileFragmentViewModel();
  }
}
