/*
 * Supplies an InMemory Bundle holder for injection by calling CoreModule.provideEmptyBundle, which
 * needs no other dependency.
 */
package cool.f3.data.core;

import android.os.Bundle;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundleSignalFactory implements Factory<InMemory<Bundle>> {
  private final CoreModule module;

  public BundleSignalFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public InMemory<Bundle> get() {
    // Nothing is stored here, so each get() calls the module method again.
    return provideBundleSignal(module);
  }

  public static InMemory<Bundle> provideBundleSignal(CoreModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyBundle());
  }
}
