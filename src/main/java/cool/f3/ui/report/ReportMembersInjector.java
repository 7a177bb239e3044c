/*
 * Sets apiFunctions on any ReportBaseViewModel. Its static setter is reused by
 * ReportFragmentViewModelFactory, ReportFragmentViewModelMembersInjector and
 * ReportInterestFragmentFactory.
 */
package cool.f3.ui.report;

import cool.f3.data.api.ApiFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportMembersInjector implements MembersInjector<ReportBaseViewModel> {
  private final Provider<ApiFunctions> apiFunctions;

  public ReportMembersInjector(Provider<ApiFunctions> apiFunctions) {
    this.apiFunctions = apiFunctions;
  }

  @Override
  public void injectMembers(ReportBaseViewModel instance) {
    injectApiFunctions(instance, apiFunctions.get());
  }

  public static void injectApiFunctions(ReportBaseViewModel instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }
}
