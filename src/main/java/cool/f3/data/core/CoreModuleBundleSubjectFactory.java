/*
 * Supplies the Subject<Bundle> returned by CoreModule.provideBundleSubjectThree on each get(). A
 * Subject both receives and emits values, so anyone holding the same object can push Bundles to
 * its subscribers. A null result throws a NullPointerException.
 */
package cool.f3.data.core;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.subjects.Subject;

public final class CoreModuleBundleSubjectFactory implements Factory<Subject<Bundle>> {
  private final CoreModule coreModule;

  public CoreModuleBundleSubjectFactory(CoreModule coreModule) {
    this.coreModule = coreModule;
  }

  @Override
  public Subject<Bundle> get() {
    return provideBundleSubject(coreModule);
  }

  public static Subject<Bundle> provideBundleSubject(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBundleSubjectThree());
  }
}
