/*
 * Injects three fields of AskQuestionDirectFragmentViewModel. injectMembers resolves each provider
 * and passes the result to a public static setter that assigns the field of the same name.
 * AskQuestionDirectFragmentViewModelFactory also calls these setters after it constructs the view
 * model.
 */
package cool.f3.ui.question.direct;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.ProfilesRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskQuestionDirectFragmentViewModelMembersInjector implements MembersInjector<AskQuestionDirectFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<F3Database> f3Database;

  private final Provider<ProfilesRepo> profilesRepo;

  public AskQuestionDirectFragmentViewModelMembersInjector(Provider<ApiFunctions> apiFunctions,
      Provider<F3Database> f3Database, Provider<ProfilesRepo> profilesRepo) {
    this.apiFunctions = apiFunctions;
    this.f3Database = f3Database;
    this.profilesRepo = profilesRepo;
  }

  @Override
  public void injectMembers(AskQuestionDirectFragmentViewModel instance) {
    // The three setters write separate fields, so their order here does not affect the result.
    injectApiFunctions(instance, apiFunctions.get());
    injectF3Database(instance, f3Database.get());
    injectProfilesRepo(instance, profilesRepo.get());
  }

  /**
   * Writes the view model's field directly, which requires apiFunctions to be visible from this
   * package.
   */
  public static void injectApiFunctions(AskQuestionDirectFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(AskQuestionDirectFragmentViewModel instance,
      F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectProfilesRepo(AskQuestionDirectFragmentViewModel instance,
      ProfilesRepo profilesRepo) {
    instance.profilesRepo = profilesRepo;
  }
}
