/*
 * Supplies FirebaseAnalytics by calling AnalyticsModule.provideFirebaseAnalytics with the app
 * taken from its provider. Each get() calls the module again, with no caching here.
 */
package app.analytics.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import cool.app.F3App;
import cool.f3.data.analytics.AnalyticsModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseAnalyticsFactory implements dagger.internal.Factory<FirebaseAnalytics> {
  private final AnalyticsModule module;

  private final Provider<F3App> app;

  public FirebaseAnalyticsFactory(AnalyticsModule module, Provider<F3App> app) {
    this.module = module;
    this.app = app;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, app.get());
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AnalyticsModule module, F3App app) {
    // A null from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseAnalytics(app));
  }
}
