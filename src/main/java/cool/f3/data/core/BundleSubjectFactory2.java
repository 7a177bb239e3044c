/*
 * Supplies a Bundle Subject for injection by calling CoreModule.provideBundleSubjectTwo, which
 * takes no dependencies.
 */
package cool.f3.data.core;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.subjects.Subject;

public final class BundleSubjectFactory2 implements Factory<Subject<Bundle>> {
  private final CoreModule module;

  public BundleSubjectFactory2(CoreModule module) {
    this.module = module;
  }

  @Override
  public Subject<Bundle> get() {
    // No instance is kept here, so each get() calls the module method again.
    return provideBundleSubject(module);
  }

  public static Subject<Bundle> provideBundleSubject(CoreModule instance) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideBundleSubjectTwo());
  }
}
