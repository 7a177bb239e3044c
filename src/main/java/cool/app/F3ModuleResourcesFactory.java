/*
 * Supplies Android Resources by taking a Context from its provider on each get() and passing it to
 * F3Module.provideResources.
 */
package cool.app;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class F3ModuleResourcesFactory implements Factory<Resources> {
  private final F3Module module;

  private final Provider<Context> contextProvider;

  public F3ModuleResourcesFactory(F3Module module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Resources provideResources(F3Module module, Context context) {
    // A null from the module method raises NullPointerException at this call, so no caller ever
    // receives null Resources from this factory.
    return Preconditions.checkNotNullFromProvides(module.provideResources(context));
  }

  @Override
  public Resources get() {
    return provideResources(module, contextProvider.get());
  }
}
