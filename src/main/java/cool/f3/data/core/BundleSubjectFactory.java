/*
 * Dagger factory for a Subject<Bundle>. It needs only the module, because
 * CoreModule.provideBundleSubject takes no arguments.
 */
package cool.f3.data.core;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.subjects.Subject;

public final class BundleSubjectFactory implements Factory<Subject<Bundle>> {
  private final CoreModule module;

  public BundleSubjectFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Subject<Bundle> get() {
    // No provider has to be resolved, so each call goes straight to the module.
    return provideBundleSubject(module);
  }

  public static Subject<Bundle> provideBundleSubject(CoreModule instance) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBundleSubject());
  }
}
