package cool.main.ui;

import cool.f3.ui.boomsnackbar.MotivatorItem;

import i7.g_2;

import io.reactivex.rxjava3.subjects.a_2;

/**
 * Takes only the module and no providers. Every get() calls provideBffSubject again, and this
 * class keeps no result.
 */
public final class MainActivityBffSubjectFactory implements i7.d_2<a_2<MotivatorItem>> {
  private final MainActivityModule module;

  public MainActivityBffSubjectFactory(MainActivityModule module) {
    this.module = module;
  }

  public static a_2<MotivatorItem> provideBffSubject(MainActivityModule instance) {
    return g_2.f(instance.provideBffSubject());
  }

  @Override
  public a_2<MotivatorItem> get() {
    return provideBffSubject(module);
  }
}
