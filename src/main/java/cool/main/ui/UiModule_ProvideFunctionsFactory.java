/*
 * Returns the module's provideViewGroupProvider result as a ContentViewProvider, calling it again
 * on each get() and throwing a NullPointerException if it returns null.
 */
package cool.main.ui;

import cool.app.ContentViewProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvideFunctionsFactory implements Factory<ContentViewProvider> {
  private final UiModule module;

  public UiModule_ProvideFunctionsFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public ContentViewProvider get() {
    return provideFunctions(module);
  }

  public static ContentViewProvider provideFunctions(UiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewGroupProvider());
  }
}
