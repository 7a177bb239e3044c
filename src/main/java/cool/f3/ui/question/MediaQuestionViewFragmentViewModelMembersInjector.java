/*
 * Sets the database, profile repository, question functions and user id preference on an already
 * built MediaQuestionViewFragmentViewModel, resolving each provider once per injectMembers call.
 * The static helpers are plain field writes that the view model factory also calls right after
 * construction. Both paths therefore fill the same four fields in the same order.
 */
package cool.f3.ui.question;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.ProfilesRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaQuestionViewFragmentViewModelMembersInjector implements MembersInjector<MediaQuestionViewFragmentViewModel> {
  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ProfilesRepo> profilesRepoProvider;

  private final Provider<QuestionsFunctions> questionsFunctionsProvider;

  private final Provider<Preference<String>> userIdPreferenceProvider;

  public MediaQuestionViewFragmentViewModelMembersInjector(
      Provider<F3Database> f3DatabaseProvider, Provider<ProfilesRepo> profilesRepoProvider,
      Provider<QuestionsFunctions> questionsFunctionsProvider,
      Provider<Preference<String>> userIdPreferenceProvider) {
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.profilesRepoProvider = profilesRepoProvider;
    this.questionsFunctionsProvider = questionsFunctionsProvider;
    this.userIdPreferenceProvider = userIdPreferenceProvider;
  }

  /**
   * A throwing get() leaves the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(MediaQuestionViewFragmentViewModel instance) {
    injectF3Database(instance, f3DatabaseProvider.get());
    injectUserProfile(instance, profilesRepoProvider.get());
    injectQuestionsFunctions(instance, questionsFunctionsProvider.get());
    injectUserId(instance, userIdPreferenceProvider.get());
  }

  public static void injectF3Database(MediaQuestionViewFragmentViewModel instance,
      F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  /**
   * The ProfilesRepo goes into the field userProfile, and the helper is named for that field.
   */
  public static void injectUserProfile(MediaQuestionViewFragmentViewModel instance,
      ProfilesRepo userProfile) {
    instance.userProfile = userProfile;
  }

  public static void injectQuestionsFunctions(MediaQuestionViewFragmentViewModel instance,
      QuestionsFunctions questionsFunctions) {
    instance.questionsFunctions = questionsFunctions;
  }

  /**
   * Stores the Preference object, not a string read from it, so the view model reads the current
   * value when it uses it.
   */
  public static void injectUserId(MediaQuestionViewFragmentViewModel instance,
      Preference<String> userId) {
    instance.userId = userId;
  }
}
