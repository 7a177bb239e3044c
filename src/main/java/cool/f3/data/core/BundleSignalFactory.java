package cool.f3.data.core;

import android.os.Bundle;

import cool.app.FilterRelay;

import i7.d_2;
import dagger.internal.Preconditions;

/**
 * Supplies the relay built by provideEmptyBundle. It needs only the module, so get() resolves no
 * provider.
 */
public final class BundleSignalFactory implements d_2<FilterRelay<Bundle>> {
  private final CoreModule module;

  public BundleSignalFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public FilterRelay<Bundle> get() {
    return provideBundleSignal(module);
  }

  public static FilterRelay<Bundle> provideBundleSignal(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyBundle());
  }
}
