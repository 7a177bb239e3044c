/*
 * Creates ReportFragmentViewModel objects and fills two fields. apiFunctions is set through
 * ReportMembersInjector's setter, which takes a ReportBaseViewModel, and questionFunctions is set
 * through ReportFragmentViewModelMembersInjector.
 */
package cool.f3.ui.report;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.questions.QuestionsFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportFragmentViewModelFactory implements Factory<ReportFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<QuestionsFunctions> questionsFunctions;

  public ReportFragmentViewModelFactory(Provider<ApiFunctions> apiFunctions,
      Provider<QuestionsFunctions> questionsFunctions) {
    this.apiFunctions = apiFunctions;
    this.questionsFunctions = questionsFunctions;
  }

  public static ReportFragmentViewModel newInstance() {
    return new ReportFragmentViewModel();
  }

  @Override
  public ReportFragmentViewModel get() {
    ReportFragmentViewModel instance = newInstance();
    // This call compiles only because ReportFragmentViewModel is a ReportBaseViewModel, and the
    // apiFunctions field is reached through that type.
    ReportMembersInjector.injectApiFunctions(instance, apiFunctions.get());
    ReportFragmentViewModelMembersInjector.injectQuestionFunctions(instance, questionsFunctions.get());
    return instance;
  }
}
