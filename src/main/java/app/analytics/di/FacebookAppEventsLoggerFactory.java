/*
 * Supplies an AppEventsLogger by passing the app and an app ID string to
 * AnalyticsModule.provideFacebookLogger. Both values are read from their providers again on every
 * get().
 */
package app.analytics.di;

import com.facebook.appevents.AppEventsLogger;

import cool.app.F3App;
import cool.f3.data.analytics.AnalyticsModule;

import javax.inject.Provider;

public final class FacebookAppEventsLoggerFactory implements dagger.internal.Factory<AppEventsLogger> {
  private final AnalyticsModule module;

  private final Provider<F3App> app;

  private final Provider<String> appId;

  public FacebookAppEventsLoggerFactory(AnalyticsModule module, Provider<F3App> app,
      Provider<String> appId) {
    this.module = module;
    this.app = app;
    this.appId = appId;
  }

  @Override
  public AppEventsLogger get() {
    return provideFacebookAppEventsLogger(module, app.get(), appId.get());
  }

  public static AppEventsLogger provideFacebookAppEventsLogger(AnalyticsModule module,
      F3App app, String appId) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // logger never reaches injected code.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFacebookLogger(app, appId));
  }
}
