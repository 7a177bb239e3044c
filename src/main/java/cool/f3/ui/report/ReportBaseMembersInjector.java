/*
 * Injects any AbstractReportFragment, whatever ReportBaseViewModel subtype T it is bound to.
 * injectMembers reads five of its seven providers. The object watcher and analytics go through
 * BaseBottomSheetMembersInjector, the view-model factory goes through
 * BaseViewModelActivityMembersInjector, and the error helper and report subject go through this
 * class's generic static setters.
 */
package cool.f3.ui.report;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Optional;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import dagger.MembersInjector;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class ReportBaseMembersInjector<T extends ReportBaseViewModel> implements MembersInjector<AbstractReportFragment<T>> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  private final Provider<InMemory<String>> userStore;

  private final Provider<InMemory<String>> emailStore;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<F3ErrorFunctions> errorFunctions;

  /**
   * Supplies the BehaviorSubject of Optional<ReportAction> that the fragment keeps as
   * reportSubject. Whether several fragments end up sharing one subject depends on what this
   * provider returns on each get.
   */
  private final Provider<BehaviorSubject<Optional<ReportAction>>> subjectProvider;

  public ReportBaseMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions,
      Provider<InMemory<String>> userStore, Provider<InMemory<String>> emailStore,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<F3ErrorFunctions> errorFunctions,
      Provider<BehaviorSubject<Optional<ReportAction>>> subjectProvider) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.userStore = userStore;
    this.emailStore = emailStore;
    this.viewModelFactory = viewModelFactory;
    this.errorFunctions = errorFunctions;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public void injectMembers(AbstractReportFragment<T> instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    // The view-model factory is set before the fragment-specific fields. If a later get throws,
    // the fields assigned up to that point stay set on the fragment.
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    injectErrorFunctions(instance, errorFunctions.get());
    injectSubject(instance, subjectProvider.get());
  }

  /**
   * Generic over T so that one setter serves every AbstractReportFragment subtype; the type
   * argument is inferred from the instance passed in.
   */
  public static <T extends ReportBaseViewModel> void injectErrorFunctions(
      AbstractReportFragment<T> instance, F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  public static <T extends ReportBaseViewModel> void injectSubject(
      AbstractReportFragment<T> instance, BehaviorSubject<Optional<ReportAction>> reportSubject) {
    instance.reportSubject = reportSubject;
  }
}
