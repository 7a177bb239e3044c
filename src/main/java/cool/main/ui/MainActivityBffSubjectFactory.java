/*
 * Supplies a BehaviorSubject<MotivatorItem> by calling the module's provideBffSubject on each
 * get(), with no arguments and no stored instance. A null result is rejected by
 * checkNotNullFromProvides.
 */
package cool.main.ui;

import cool.f3.ui.boomsnackbar.MotivatorItem;

import dagger.internal.Preconditions;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class MainActivityBffSubjectFactory implements dagger.internal.Factory<BehaviorSubject<MotivatorItem>> {
  private final MainActivityModule module;

  public MainActivityBffSubjectFactory(MainActivityModule module) {
    this.module = module;
  }

  public static BehaviorSubject<MotivatorItem> provideBffSubject(MainActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBffSubject());
  }

  @Override
  public BehaviorSubject<MotivatorItem> get() {
    return provideBffSubject(module);
  }
}
