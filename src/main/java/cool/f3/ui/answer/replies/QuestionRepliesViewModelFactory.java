/*
 * Creates QuestionRepliesFragmentViewModel instances for Dagger. Each get() constructs a new
 * model, then sets its apiFunctions, f3Database, answersFunctions and userId fields. It does this
 * by calling the static setters of QuestionRepliesViewModelInjector with one value from each of
 * the four providers, so both classes depend on the same setter signatures.
 */
package cool.f3.ui.answer.replies;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionRepliesViewModelFactory implements Factory<QuestionRepliesFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<AnswersFunctions> answersFunctionsProvider;

  private final Provider<Preference<String>> stringPreferenceProvider;

  public QuestionRepliesViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<AnswersFunctions> answersFunctionsProvider,
      Provider<Preference<String>> stringPreferenceProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
  }

  /**
   * Returns a model whose four dependency fields are not set here; only get() fills them.
   */
  public static QuestionRepliesFragmentViewModel newInstance() {
    return new QuestionRepliesFragmentViewModel();
  }

  @Override
  public QuestionRepliesFragmentViewModel get() {
    // Injection follows construction. An exception from any provider means the partly filled model
    // is never returned.
    QuestionRepliesFragmentViewModel instance = newInstance();
    QuestionRepliesViewModelInjector.setApiFunctions(instance, apiFunctionsProvider.get());
    QuestionRepliesViewModelInjector.setF3Database(instance, f3DatabaseProvider.get());
    QuestionRepliesViewModelInjector.setAnswersFunctions(instance, answersFunctionsProvider.get());
    // The Preference<String> from stringPreferenceProvider is stored as the model's userId.
    QuestionRepliesViewModelInjector.setUserId(instance, stringPreferenceProvider.get());
    return instance;
  }
}
