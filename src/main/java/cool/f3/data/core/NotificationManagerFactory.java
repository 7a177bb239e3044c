/*
 * Supplies an Android NotificationManager for injection: get() takes the app from its provider and
 * passes it to CoreModule.provideNotificationManager.
 */
package cool.f3.data.core;

import android.app.NotificationManager;

import cool.app.F3App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManager> {
  private final CoreModule module;

  private final Provider<F3App> appProvider;

  public NotificationManagerFactory(CoreModule module, Provider<F3App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public NotificationManager get() {
    // Nothing is cached here, so each get() fetches the app and calls the module again.
    return provideNotificationManager(module, appProvider.get());
  }

  /**
   * Static, so the value can be built from a module and an app without creating a factory.
   */
  public static NotificationManager provideNotificationManager(CoreModule instance, F3App app) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(app));
  }
}
