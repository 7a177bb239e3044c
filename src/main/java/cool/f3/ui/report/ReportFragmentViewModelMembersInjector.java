/*
 * Injects an existing ReportFragmentViewModel with the same two values that
 * ReportFragmentViewModelFactory sets, using the same two setters. Both paths therefore leave the
 * view model with the same fields assigned.
 */
package cool.f3.ui.report;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.questions.QuestionsFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportFragmentViewModelMembersInjector implements MembersInjector<ReportFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<QuestionsFunctions> questionsFunctions;

  public ReportFragmentViewModelMembersInjector(Provider<ApiFunctions> apiFunctions,
      Provider<QuestionsFunctions> questionsFunctions) {
    this.apiFunctions = apiFunctions;
    this.questionsFunctions = questionsFunctions;
  }

  @Override
  public void injectMembers(ReportFragmentViewModel instance) {
    // apiFunctions is assigned through the base-level setter in ReportMembersInjector and
    // questionFunctions through this class's own setter. Both get calls happen again on every
    // injection.
    ReportMembersInjector.injectApiFunctions(instance, apiFunctions.get());
    injectQuestionFunctions(instance, questionsFunctions.get());
  }

  public static void injectQuestionFunctions(ReportFragmentViewModel instance,
      QuestionsFunctions questionFunctions) {
    instance.questionFunctions = questionFunctions;
  }
}
