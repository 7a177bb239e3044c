/*
 * Supplies the F3Database by passing the app object and an OnUpgradeListener to
 * DbModule.provideDatabase. get() resolves both from their providers on each call and delegates to
 * the static method, which can also be called directly with values already in hand.
 */
package cool.app.data.db;

import cool.app.F3App;
import cool.f3.db.F3Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class F3DatabaseProvider implements Factory<F3Database> {
  private final DbModule module;

  private final Provider<F3App> appProvider;

  private final Provider<OnUpgradeListener> listenerProvider;

  public F3DatabaseProvider(DbModule module, Provider<F3App> appProvider,
      Provider<OnUpgradeListener> listenerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public F3Database get() {
    return provideF3Database(module, appProvider.get(), listenerProvider.get());
  }

  public static F3Database provideF3Database(DbModule module, F3App app,
      OnUpgradeListener listener) {
    // Throws NullPointerException if provideDatabase returns null, so a null database fails here
    // rather than later in a consumer. Nothing is cached, so every get() calls the module again.
    return Preconditions.checkNotNullFromProvides(module.provideDatabase(app, listener));
  }
}
