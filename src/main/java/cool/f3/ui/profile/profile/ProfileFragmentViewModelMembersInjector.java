/*
 * Injects the eight dependency fields into an already constructed ProfileFragmentViewModel.
 * injectMembers reads each provider once, sending three values to ProfileMembersInjector's shared
 * setters and five to the static setters here. ProfileFragmentViewModelFactory calls the same
 * static setters in the same order after constructing a view model, so both paths fill the fields
 * alike.
 */
package cool.f3.ui.profile.profile;

import cool.f3.data.api.ApiFunctions;
import cool.data.bff.BffFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.AnswersRepo;
import cool.f3.repo.HighlightsRepo;
import cool.f3.repo.ProfilesRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragmentViewModelMembersInjector implements MembersInjector<ProfileFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<AnswersRepo> answersRepoProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  /**
   * This second ApiFunctions provider is told apart from apiFunctionsProvider only by constructor
   * position. It feeds the apiFunction field, while the first feeds the shared apiFunctions field.
   */
  private final Provider<ApiFunctions> apiFunctionsProvider2;

  private final Provider<BffFunctions> bffFunctionsProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  private final Provider<ProfilesRepo> profilesRepoProvider;

  private final Provider<HighlightsRepo> highlightsRepoProvider;

  public ProfileFragmentViewModelMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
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
   * Running this on an instance already built by ProfileFragmentViewModelFactory.get replaces all
   * eight fields with fresh values from these providers.
   */
  @Override
  public void injectMembers(ProfileFragmentViewModel instance) {
    cool.f3.ui.profile.common.ProfileMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    cool.f3.ui.profile.common.ProfileMembersInjector.injectAnswersRepo(instance, answersRepoProvider.get());
    cool.f3.ui.profile.common.ProfileMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    injectApiFunction(instance, apiFunctionsProvider2.get());
    injectBffFunctions(instance, bffFunctionsProvider.get());
    injectProfileFunctions(instance, profileFunctionsProvider.get());
    injectProfilesRepo(instance, profilesRepoProvider.get());
    injectHighlightsRepo(instance, highlightsRepoProvider.get());
  }

  /**
   * The singular name matters: this sets the view model's own apiFunction field, separate from the
   * apiFunctions field set through ProfileMembersInjector. The two fields hold different objects
   * whenever their providers return different ones.
   */
  public static void injectApiFunction(ProfileFragmentViewModel instance,
      ApiFunctions apiFunction) {
    instance.apiFunction = apiFunction;
  }

  /**
   * This setter and the three after it assign non-private fields of the view model directly, so
   * this class must stay in the view model's package. None of them checks for null, so a null
   * argument is stored as is.
   */
  public static void injectBffFunctions(ProfileFragmentViewModel instance,
      BffFunctions bffFunctions) {
    instance.bffFunctions = bffFunctions;
  }

  public static void injectProfileFunctions(ProfileFragmentViewModel instance,
      ProfileFunctions profileFunctions) {
    instance.profileFunctions = profileFunctions;
  }

  public static void injectProfilesRepo(ProfileFragmentViewModel instance,
      ProfilesRepo profilesRepo) {
    instance.profilesRepo = profilesRepo;
  }

  public static void injectHighlightsRepo(ProfileFragmentViewModel instance,
      HighlightsRepo highlightsRepo) {
    instance.highlightsRepo = highlightsRepo;
  }
}
