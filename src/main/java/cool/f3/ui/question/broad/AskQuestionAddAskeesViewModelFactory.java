/*
 * Creates an AskQuestionAddAskeesFragmentViewModel through its no-argument constructor, then fills
 * its fields using the static setters of AskQuestionAddAskeesMembersInjector. Construction and
 * field injection therefore both happen within one get() call.
 */
package cool.f3.ui.question.broad;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.repo.AskeesRepo;
import cool.f3.repo.InterestGroupsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskQuestionAddAskeesViewModelFactory implements Factory<AskQuestionAddAskeesFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<AskeesRepo> askeesRepo;

  private final Provider<InterestGroupsRepo> interestGroupsRepo;

  private final Provider<Preference<String>> userIdPreference;

  public AskQuestionAddAskeesViewModelFactory(Provider<ApiFunctions> apiFunctions,
      Provider<AskeesRepo> askeesRepo, Provider<InterestGroupsRepo> interestGroupsRepo,
      Provider<Preference<String>> userIdPreference) {
    this.apiFunctions = apiFunctions;
    this.askeesRepo = askeesRepo;
    this.interestGroupsRepo = interestGroupsRepo;
    this.userIdPreference = userIdPreference;
  }

  @Override
  public AskQuestionAddAskeesFragmentViewModel get() {
    // The instance from newInstance has none of its injected fields set. All four setter calls
    // below must run before it is returned.
    AskQuestionAddAskeesFragmentViewModel instance = newInstance();
    AskQuestionAddAskeesMembersInjector.injectApiFunctions(instance, apiFunctions.get());
    AskQuestionAddAskeesMembersInjector.injectAskeesRepo(instance, askeesRepo.get());
    AskQuestionAddAskeesMembersInjector.injectInterestGroupsRepo(instance, interestGroupsRepo.get());
    AskQuestionAddAskeesMembersInjector.injectUserIdPreference(instance, userIdPreference.get());
    return instance;
  }

  /**
   * Returns a bare view model. A caller that uses this directly must inject the fields itself, for
   * example through AskQuestionAddAskeesMembersInjector.
   */
  public static AskQuestionAddAskeesFragmentViewModel newInstance() {
    return new AskQuestionAddAskeesFragmentViewModel();
  }
}
