/*
 * Builds a new MediaQuestionViewFragmentViewModel on each get() call. It runs the no-argument
 * constructor, then writes four fields through MediaQuestionViewFragmentViewModelMembersInjector's
 * static helpers in a fixed order. The ProfilesRepo provider feeds a field named userProfile, and
 * the string preference provider feeds userId.
 */
package cool.f3.ui.question;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.ProfilesRepo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MediaQuestionViewFragmentViewModelFactory implements Factory<MediaQuestionViewFragmentViewModel> {
  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ProfilesRepo> profilesRepoProvider;

  private final Provider<QuestionsFunctions> questionsFunctionsProvider;

  /**
   * Provides the Preference object that ends up in the view model's userId field.
   */
  private final Provider<Preference<String>> userIdPreferenceProvider;

  public MediaQuestionViewFragmentViewModelFactory(Provider<F3Database> f3DatabaseProvider,
      Provider<ProfilesRepo> profilesRepoProvider,
      Provider<QuestionsFunctions> questionsFunctionsProvider,
      Provider<Preference<String>> userIdPreferenceProvider) {
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.profilesRepoProvider = profilesRepoProvider;
    this.questionsFunctionsProvider = questionsFunctionsProvider;
    this.userIdPreferenceProvider = userIdPreferenceProvider;
  }

  /**
   * Leaves all four fields unset; anything using this directly must fill them itself.
   */
  public static MediaQuestionViewFragmentViewModel newInstance() {
    return new MediaQuestionViewFragmentViewModel();
  }

  @Override
  public MediaQuestionViewFragmentViewModel get() {
    // Injection happens after construction, so the view model's constructor cannot use these
    // fields.
    MediaQuestionViewFragmentViewModel instance = newInstance();
    MediaQuestionViewFragmentViewModelMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    MediaQuestionViewFragmentViewModelMembersInjector.injectUserProfile(instance, profilesRepoProvider.get());
    MediaQuestionViewFragmentViewModelMembersInjector.injectQuestionsFunctions(instance, questionsFunctionsProvider.get());
    MediaQuestionViewFragmentViewModelMembersInjector.injectUserId(instance, userIdPreferenceProvider.get());
    return instance;
  }
}
