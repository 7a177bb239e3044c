/*
 * Writes four dependencies into an already built QuestionRepliesFragmentViewModel: apiFunctions,
 * f3Database, answersFunctions and userId, in that order. Each value comes from its own provider,
 * which is queried once per injectMembers call. The static setters assign the fields directly and
 * are shared with QuestionRepliesViewModelFactory, which calls them on models it has just created.
 */
package cool.f3.ui.answer.replies;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionRepliesViewModelInjector implements MembersInjector<QuestionRepliesFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<AnswersFunctions> answersFunctionsProvider;

  /**
   * Supplies the Preference<String> that setUserId stores as userId.
   */
  private final Provider<Preference<String>> stringPreferenceProvider;

  public QuestionRepliesViewModelInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<AnswersFunctions> answersFunctionsProvider,
      Provider<Preference<String>> stringPreferenceProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
  }

  /**
   * Changes nothing but the target's fields. Calling it twice overwrites each field with whatever
   * the providers return the second time.
   */
  @Override
  public void injectMembers(QuestionRepliesFragmentViewModel instance) {
    setApiFunctions(instance, apiFunctionsProvider.get());
    setF3Database(instance, f3DatabaseProvider.get());
    setAnswersFunctions(instance, answersFunctionsProvider.get());
    setUserId(instance, stringPreferenceProvider.get());
  }

  /**
   * Plain assignment with no check, so null is stored as given.
   */
  public static void setAnswersFunctions(QuestionRepliesFragmentViewModel instance,
      AnswersFunctions answersFunctions) {
    instance.answersFunctions = answersFunctions;
  }

  public static void setApiFunctions(QuestionRepliesFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void setF3Database(QuestionRepliesFragmentViewModel instance,
      F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  /**
   * Stores the Preference object itself, not its current string value.
   */
  public static void setUserId(QuestionRepliesFragmentViewModel instance,
      Preference<String> userId) {
    instance.userId = userId;
  }
}
