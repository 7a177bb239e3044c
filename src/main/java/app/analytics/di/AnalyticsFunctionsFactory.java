/*
 * Builds an AnalyticsFunctions object for dependency injection: get() makes a new instance on each
 * call and fills its six fields from providers held since construction. The field writes go
 * through the static setters of AnalyticsFunctionsMembersInjector, so both classes share one
 * mapping from provider to field. The three Boolean settings are handed over as Preference
 * objects, not as their current values.
 */
package app.analytics.di;

import com.f2prateek.rx.preferences3.Preference;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import cool.app.F3App;
import cool.f3.data.analytics.AnalyticsFunctions;

import javax.inject.Provider;

public final class AnalyticsFunctionsFactory implements dagger.internal.Factory<AnalyticsFunctions> {
  private final Provider<F3App> f3App;

  private final Provider<FirebaseAnalytics> firebaseAnalytics;

  private final Provider<AppEventsLogger> facebookAppEventsLogger;

  private final Provider<Preference<Boolean>> dataPrivacyIsAgreedToThirdPartyAnalytics;

  private final Provider<Preference<Boolean>> statsFacebookEnabled;

  private final Provider<Preference<Boolean>> statsFirebaseEnabled;

  public AnalyticsFunctionsFactory(Provider<F3App> f3App,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<AppEventsLogger> facebookAppEventsLogger,
      Provider<Preference<Boolean>> dataPrivacyIsAgreedToThirdPartyAnalytics,
      Provider<Preference<Boolean>> statsFacebookEnabled,
      Provider<Preference<Boolean>> statsFirebaseEnabled) {
    this.f3App = f3App;
    this.firebaseAnalytics = firebaseAnalytics;
    this.facebookAppEventsLogger = facebookAppEventsLogger;
    this.dataPrivacyIsAgreedToThirdPartyAnalytics = dataPrivacyIsAgreedToThirdPartyAnalytics;
    this.statsFacebookEnabled = statsFacebookEnabled;
    this.statsFirebaseEnabled = statsFirebaseEnabled;
  }

  @Override
  public AnalyticsFunctions get() {
    // newInstance runs the no-argument constructor, so every injected field stays unset until its
    // matching inject call below runs, and nothing on the instance should be used before this
    // method returns.
    AnalyticsFunctions instance = newInstance();
    // Each provider is asked once per get() call, in this order, and no instance is cached here,
    // so two calls to get() give two separate AnalyticsFunctions objects.
    AnalyticsFunctionsMembersInjector.injectF3app(instance, f3App.get());
    AnalyticsFunctionsMembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics.get());
    AnalyticsFunctionsMembersInjector.injectFacebookAppEventsLogger(instance, facebookAppEventsLogger.get());
    AnalyticsFunctionsMembersInjector.injectDataPrivacy(instance, dataPrivacyIsAgreedToThirdPartyAnalytics.get());
    AnalyticsFunctionsMembersInjector.injectStatsFacebookEnabled(instance, statsFacebookEnabled.get());
    AnalyticsFunctionsMembersInjector.injectStatsFirebaseEnabled(instance, statsFirebaseEnabled.get());
    return instance;
  }

  public static AnalyticsFunctions newInstance() {
    return new AnalyticsFunctions();
  }
}
