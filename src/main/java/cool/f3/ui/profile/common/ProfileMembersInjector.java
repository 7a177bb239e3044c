/*
 * Sets the API, answers-repository and database fields of a ProfileViewModel by reading one value
 * from each of three providers and assigning it through a public static setter.
 */
package cool.f3.ui.profile.common;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.AnswersRepo;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProfileMembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<AnswersRepo> answersRepoProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  public ProfileMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<AnswersRepo> answersRepoProvider, Provider<F3Database> f3DatabaseProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.answersRepoProvider = answersRepoProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
  }

  /**
   * Targets a view model rather than a fragment. The three assignments touch separate fields, so
   * their order does not matter, and each value is stored without a null check. Calling this again
   * replaces all three fields with fresh get() results.
   */
  @Override
  public void injectMembers(ProfileViewModel instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectAnswersRepo(instance, answersRepoProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
  }

  public static void injectAnswersRepo(ProfileViewModel instance, AnswersRepo answersRepo) {
    instance.answersRepo = answersRepo;
  }

  public static void injectApiFunctions(ProfileViewModel instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(ProfileViewModel instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }
}
