/*
 * Sets the six dependencies of an AnalyticsFunctions object by writing its fields directly.
 * injectMembers covers an instance that already exists and pulls one value from each provider. The
 * static inject methods each do a single write, and AnalyticsFunctionsFactory.get calls them after
 * it constructs a new instance. AnalyticsFunctions is in another package, so each field written
 * here must be public for these assignments to compile.
 */
package app.analytics.di;

import com.f2prateek.rx.preferences3.Preference;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import cool.app.F3App;
import cool.f3.data.analytics.AnalyticsFunctions;

import javax.inject.Provider;

public final class AnalyticsFunctionsMembersInjector implements dagger.MembersInjector<AnalyticsFunctions> {
  private final Provider<F3App> f3App;

  private final Provider<FirebaseAnalytics> firebaseAnalytics;

  private final Provider<AppEventsLogger> facebookAppEventsLogger;

  private final Provider<Preference<Boolean>> dataPrivacyIsAgreedToThirdPartyAnalytics;

  private final Provider<Preference<Boolean>> statsFacebookEnabled;

  private final Provider<Preference<Boolean>> statsFirebaseEnabled;

  public AnalyticsFunctionsMembersInjector(Provider<F3App> f3App,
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
  public void injectMembers(AnalyticsFunctions instance) {
    injectF3app(instance, f3App.get());
    injectFirebaseAnalytics(instance, firebaseAnalytics.get());
    injectFacebookAppEventsLogger(instance, facebookAppEventsLogger.get());
    injectDataPrivacy(instance, dataPrivacyIsAgreedToThirdPartyAnalytics.get());
    injectStatsFacebookEnabled(instance, statsFacebookEnabled.get());
    injectStatsFirebaseEnabled(instance, statsFirebaseEnabled.get());
  }

  /**
   * Static, so it needs no injector instance; AnalyticsFunctionsFactory.get calls it the same way
   * for a freshly built object.
   */
  public static void injectF3app(AnalyticsFunctions instance, F3App f3app) {
    instance.f3app = f3app;
  }

  public static void injectFirebaseAnalytics(AnalyticsFunctions instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectFacebookAppEventsLogger(AnalyticsFunctions instance,
      AppEventsLogger facebookAppEventsLogger) {
    instance.facebookAppEventsLogger = facebookAppEventsLogger;
  }

  /**
   * The method name differs from the field it writes, dataPrivacyIsAgreedToThirdPartyAnalytics.
   * What is stored is the Preference handle itself, not a Boolean read at injection time.
   */
  public static void injectDataPrivacy(AnalyticsFunctions instance,
      Preference<Boolean> dataPrivacyIsAgreedToThirdPartyAnalytics) {
    instance.dataPrivacyIsAgreedToThirdPartyAnalytics = dataPrivacyIsAgreedToThirdPartyAnalytics;
  }

  public static void injectStatsFacebookEnabled(AnalyticsFunctions instance,
      Preference<Boolean> statsFacebookEnabled) {
    instance.statsFacebookEnabled = statsFacebookEnabled;
  }

  public static void injectStatsFirebaseEnabled(AnalyticsFunctions instance,
      Preference<Boolean> statsFirebaseEnabled) {
    instance.statsFirebaseEnabled = statsFirebaseEnabled;
  }
}
