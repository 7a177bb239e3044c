package cool.f3.data.core;

import android.os.Bundle;

import i7.d_2;
import i7.g_2;

import io.reactivex.rxjava3.subjects.c_2;

/**
 * Each get() calls CoreModule's provideBundleSubjectThree anew. Any sharing of the subject must
 * come from the module or the caller.
 */
public final class CoreModuleBundleSubjectFactory implements d_2<c_2<Bundle>> {
  private final CoreModule coreModule;

  public CoreModuleBundleSubjectFactory(CoreModule coreModule) {
    this.coreModule = coreModule;
  }

  @Override
  public c_2<Bundle> get() {
    return provideBundleSubject(coreModule);
  }

  public static c_2<Bundle> provideBundleSubject(CoreModule instance) {
    return g_2.f(instance.provideBundleSubjectThree());
  }
}
