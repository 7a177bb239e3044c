package cool.f3.data.core;

import com.google.common.base.l_2;

import cool.f3.ui.report.ReportAction;

import i7.d_2;
import i7.g_2;

import io.reactivex.rxjava3.subjects.a_2;

/**
 * Each get() calls provideReportSubject again. This factory keeps no subject, so sharing depends
 * on the module.
 */
public final class CoreModuleReportSubjectFactory implements d_2<a_2<l_2<ReportAction>>> {
  private final CoreModule coreModule;

  public CoreModuleReportSubjectFactory(CoreModule coreModule) {
    this.coreModule = coreModule;
  }

  @Override
  public a_2<l_2<ReportAction>> get() {
    return provideReportSubject(coreModule);
  }

  public static a_2<l_2<ReportAction>> provideReportSubject(
      CoreModule instance) {
    return g_2.f(instance.provideReportSubject());
  }
}
