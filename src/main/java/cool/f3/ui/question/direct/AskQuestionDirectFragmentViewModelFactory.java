/*
 * Builds an AskQuestionDirectFragmentViewModel with its no-argument constructor. It then sets the
 * API, database and profiles-repo fields through the static setters of
 * AskQuestionDirectFragmentViewModelMembersInjector before returning the view model.
 */
package cool.f3.ui.question.direct;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.ProfilesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskQuestionDirectFragmentViewModelFactory implements Factory<AskQuestionDirectFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<F3Database> f3Database;

  private final Provider<ProfilesRepo> profilesRepo;

  public AskQuestionDirectFragmentViewModelFactory(Provider<ApiFunctions> apiFunctions,
      Provider<F3Database> f3Database, Provider<ProfilesRepo> profilesRepo) {
    this.apiFunctions = apiFunctions;
    this.f3Database = f3Database;
    this.profilesRepo = profilesRepo;
  }

  @Override
  public AskQuestionDirectFragmentViewModel get() {
    // Each get() creates a new view model and resolves all three providers again. The fields stay
    // unset until the setter calls below finish.
    AskQuestionDirectFragmentViewModel instance = newInstance();
    AskQuestionDirectFragmentViewModelMembersInjector.injectApiFunctions(instance, apiFunctions.get());
    AskQuestionDirectFragmentViewModelMembersInjector.injectF3Database(instance, f3Database.get());
    AskQuestionDirectFragmentViewModelMembersInjector.injectProfilesRepo(instance, profilesRepo.get());
    return instance;
  }

  /**
   * Returns a view model with none of its fields injected.
   */
  public static AskQuestionDirectFragmentViewModel newInstance() {
    return new AskQuestionDirectFragmentViewModel();
  }
}
