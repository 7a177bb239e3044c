/*
 * Supplies the Android Context by passing the app from its provider to F3Module.provideContext,
 * and rejects a null result.
 */
package cool.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class F3ModuleContextFactory implements Factory<Context> {
  private final F3Module module;

  private final Provider<F3App> appProvider;

  public F3ModuleContextFactory(F3Module module, Provider<F3App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static Context provideContext(F3Module module, F3App app) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null fails here instead of later at first use.
    return Preconditions.checkNotNullFromProvides(module.provideContext(app));
  }

  @Override
  public Context get() {
    return provideContext(module, appProvider.get());
  }
}
