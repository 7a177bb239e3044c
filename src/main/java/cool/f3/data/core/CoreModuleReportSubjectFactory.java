/*
 * Supplies the BehaviorSubject<Optional<ReportAction>> from CoreModule.provideReportSubject on
 * each get(). A BehaviorSubject replays its latest item to each new subscriber. RxJava 3 rejects
 * null items, so the Guava Optional lets "no report action" be emitted as an absent value.
 */
package cool.f3.data.core;

import com.google.common.base.Optional;

import cool.f3.ui.report.ReportAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class CoreModuleReportSubjectFactory implements Factory<BehaviorSubject<Optional<ReportAction>>> {
  private final CoreModule coreModule;

  public CoreModuleReportSubjectFactory(CoreModule coreModule) {
    this.coreModule = coreModule;
  }

  @Override
  public BehaviorSubject<Optional<ReportAction>> get() {
    return provideReportSubject(coreModule);
  }

  public static BehaviorSubject<Optional<ReportAction>> provideReportSubject(
      CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportSubject());
  }
}
