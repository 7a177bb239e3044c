/*
 * Injects the four fields of AskQuestionAddAskeesFragmentViewModel. injectMembers resolves each
 * provider and passes the value to a public static setter that assigns one field.
 * AskQuestionAddAskeesViewModelFactory reuses these same setters after constructing the view
 * model, so changing a setter changes both paths.
 */
package cool.f3.ui.question.broad;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.repo.AskeesRepo;
import cool.f3.repo.InterestGroupsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskQuestionAddAskeesMembersInjector implements MembersInjector<AskQuestionAddAskeesFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<AskeesRepo> askeesRepo;

  private final Provider<InterestGroupsRepo> interestGroupsRepo;

  private final Provider<Preference<String>> userIdPreference;

  public AskQuestionAddAskeesMembersInjector(Provider<ApiFunctions> apiFunctions,
      Provider<AskeesRepo> askeesRepo, Provider<InterestGroupsRepo> interestGroupsRepo,
      Provider<Preference<String>> userIdPreference) {
    this.apiFunctions = apiFunctions;
    this.askeesRepo = askeesRepo;
    this.interestGroupsRepo = interestGroupsRepo;
    this.userIdPreference = userIdPreference;
  }

  @Override
  public void injectMembers(AskQuestionAddAskeesFragmentViewModel instance) {
    injectApiFunctions(instance, apiFunctions.get());
    injectAskeesRepo(instance, askeesRepo.get());
    injectInterestGroupsRepo(instance, interestGroupsRepo.get());
    injectUserIdPreference(instance, userIdPreference.get());
  }

  public static void injectApiFunctions(AskQuestionAddAskeesFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  /**
   * The AskeesRepo is stored in the view model's followingsRepo field, so code reading
   * followingsRepo gets this repo.
   */
  public static void injectAskeesRepo(AskQuestionAddAskeesFragmentViewModel instance,
      AskeesRepo askeesRepo) {
    instance.followingsRepo = askeesRepo;
  }

  public static void injectInterestGroupsRepo(AskQuestionAddAskeesFragmentViewModel instance,
      InterestGroupsRepo interestGroupsRepo) {
    instance.interestGroupsRepo = interestGroupsRepo;
  }

  /**
   * Stores the Preference<String> itself in userId, not a resolved String value.
   */
  public static void injectUserIdPreference(AskQuestionAddAskeesFragmentViewModel instance,
      Preference<String> userIdPreference) {
    instance.userId = userIdPreference;
  }
}
