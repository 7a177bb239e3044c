/*
 * Produces ReportInterestGroupViewModel instances. get constructs one and sets only apiFunctions,
 * reusing ReportMembersInjector's setter, which accepts the view model because it is a
 * ReportBaseViewModel.
 */
package cool.f3.ui.report.interest;

import cool.f3.data.api.ApiFunctions;
import cool.f3.ui.report.ReportMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportInterestFragmentFactory implements Factory<ReportInterestGroupViewModel> {
  private final Provider<ApiFunctions> apiFunctions;

  public ReportInterestFragmentFactory(Provider<ApiFunctions> apiFunctions) {
    this.apiFunctions = apiFunctions;
  }

  public static ReportInterestGroupViewModel newInstance() {
    return new ReportInterestGroupViewModel();
  }

  @Override
  public ReportInterestGroupViewModel get() {
    ReportInterestGroupViewModel instance = newInstance();
    ReportMembersInjector.injectApiFunctions(instance, apiFunctions.get());
    return instance;
  }
}
