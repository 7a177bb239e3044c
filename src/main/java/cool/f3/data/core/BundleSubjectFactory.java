package cool.f3.data.core;

import android.os.Bundle;

import i7.d_2;
import i7.g_2;

import io.reactivex.rxjava3.subjects.c_2;

/**
 * Takes only the module. Each get() calls provideBundleSubject again, and this factory keeps no
 * subject of its own.
 */
public final class BundleSubjectFactory implements d_2<c_2<Bundle>> {
  private final CoreModule module;

  public BundleSubjectFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public c_2<Bundle> get() {
    return provideBundleSubject(module);
  }

  public static c_2<Bundle> provideBundleSubject(CoreModule instance) {
    return g_2.f(instance.provideBundleSubject());
  }
}
