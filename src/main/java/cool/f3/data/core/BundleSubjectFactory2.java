package cool.f3.data.core;

import android.os.Bundle;

import i7.d_2;
import i7.g_2;

import io.reactivex.rxjava3.subjects.c_2;

public final class BundleSubjectFactory2 implements d_2<c_2<Bundle>> {
  private final CoreModule module;

  public BundleSubjectFactory2(CoreModule module) {
    this.module = module;
  }

  @Override
  public c_2<Bundle> get() {
    return provideBundleSubject(module);
  }

  /**
   * Module-only factory. Each call yields the result of provideBundleSubjectTwo, with no provider
   * to resolve.
   */
  public static c_2<Bundle> provideBundleSubject(CoreModule instance) {
    return g_2.f(instance.provideBundleSubjectTwo());
  }
}
