/*
 * Injects eighteen dependencies into an F3App instance from providers handed to the constructor.
 * injectMembers calls each provider once and passes the value to a public static setter, which
 * assigns the matching F3App field directly; the setters can also be called on their own.
 * Constructor parameter order differs from field order, while injectMembers follows field order.
 * Any edit must therefore keep each provider paired by name, not position. Several dependencies
 * share a type, so the compiler cannot catch a misplaced argument among them.
 */
package cool.app;

import android.app.NotificationManager;

import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.data.bff.BffFunctions;
import cool.f3.data.core.AppLogTree;
import cool.f3.data.share.snapchat.SnapchatBackgroundsFunctions;
import cool.f3.data.upload.UploadFunctions;

import com.f2prateek.rx.preferences3.Preference;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.Pair;

public final class F3AppMembersInjector implements MembersInjector<F3App> {
  /**
   * Supplies the dispatching injector, the first value injectMembers sets.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<SnapchatBackgroundsFunctions> snapchatBackgroundsFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<UploadFunctions> uploadFunctionsProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<BffFunctions> bffFunctionsProvider;

  /**
   * stringPreferenceProvider and stringProvider differ in type: one yields a Preference<String>,
   * the other a plain String written to F3App.stringValue.
   */
  private final Provider<Preference<String>> stringPreferenceProvider;

  /**
   * The four FilterRelay<Boolean> providers, first to fourth, have identical types; each is bound
   * only by its position in the constructor.
   */
  private final Provider<FilterRelay<Boolean>> fourthBooleanStateProvider;

  private final Provider<Preference<Boolean>> booleanPreferenceProvider;

  private final Provider<FilterRelay<Boolean>> thirdBooleanStateProvider;

  private final Provider<FilterRelay<Boolean>> secondBooleanStateProvider;

  private final Provider<String> stringProvider;

  private final Provider<FilterRelay<String>> stringStateProvider;

  private final Provider<FilterRelay<Boolean>> firstBooleanStateProvider;

  private final Provider<Preference<Long>> longPreferenceProvider;

  /**
   * Provides a relay of String pairs, the only Pair-typed dependency here.
   */
  private final Provider<FilterRelay<Pair<String, String>>> pairStateProvider;

  /**
   * Typed AppLogTree; its setter writes F3App.coreData, and it is the last value injectMembers
   * sets.
   */
  private final Provider<AppLogTree> coreDataProvider;

  /**
   * Parameters arrive in a different order from the fields; for example bffFunctionsProvider comes
   * first here but is the seventh field. Positions nine, twelve, thirteen and sixteen all take
   * FilterRelay<Boolean> and map to the first, second, third and fourth state in that order.
   * Positions fourteen and fifteen are Preference<Boolean> and Preference<String>.
   */
  public F3AppMembersInjector(Provider<BffFunctions> bffFunctionsProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<UploadFunctions> uploadFunctionsProvider,
      Provider<ApiFunctions> apiFunctionsProvider,
      Provider<SnapchatBackgroundsFunctions> snapchatBackgroundsFunctionsProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<Preference<Long>> longPreferenceProvider,
      Provider<FilterRelay<Boolean>> firstBooleanStateProvider,
      Provider<FilterRelay<String>> stringStateProvider, Provider<String> stringProvider,
      Provider<FilterRelay<Boolean>> secondBooleanStateProvider,
      Provider<FilterRelay<Boolean>> thirdBooleanStateProvider,
      Provider<Preference<Boolean>> booleanPreferenceProvider,
      Provider<Preference<String>> stringPreferenceProvider,
      Provider<FilterRelay<Boolean>> fourthBooleanStateProvider,
      Provider<FilterRelay<Pair<String, String>>> pairStateProvider,
      Provider<AppLogTree> coreDataProvider) {
    this.bffFunctionsProvider = bffFunctionsProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.uploadFunctionsProvider = uploadFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.snapchatBackgroundsFunctionsProvider = snapchatBackgroundsFunctionsProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.longPreferenceProvider = longPreferenceProvider;
    this.firstBooleanStateProvider = firstBooleanStateProvider;
    this.stringStateProvider = stringStateProvider;
    this.stringProvider = stringProvider;
    this.secondBooleanStateProvider = secondBooleanStateProvider;
    this.thirdBooleanStateProvider = thirdBooleanStateProvider;
    this.booleanPreferenceProvider = booleanPreferenceProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
    this.fourthBooleanStateProvider = fourthBooleanStateProvider;
    this.pairStateProvider = pairStateProvider;
    this.coreDataProvider = coreDataProvider;
  }

  @Override
  public void injectMembers(F3App instance) {
    // Injection runs in field declaration order, not constructor order. Provider.get() is called
    // anew on each injectMembers call, so injecting twice may set different objects, depending on
    // the provider.
    injectDispatchingInjector(instance, dispatchingInjectorProvider.get());
    injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    injectSnapchatBackgroundsFunctions(instance, snapchatBackgroundsFunctionsProvider.get());
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectUploadFunctions(instance, uploadFunctionsProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectBffFunctions(instance, bffFunctionsProvider.get());
    injectStringPreference(instance, stringPreferenceProvider.get());
    injectFourthBooleanState(instance, fourthBooleanStateProvider.get());
    injectBooleanPreference(instance, booleanPreferenceProvider.get());
    injectThirdBooleanState(instance, thirdBooleanStateProvider.get());
    injectSecondBooleanState(instance, secondBooleanStateProvider.get());
    injectString(instance, stringProvider.get());
    injectStringState(instance, stringStateProvider.get());
    injectFirstBooleanState(instance, firstBooleanStateProvider.get());
    injectLongPreference(instance, longPreferenceProvider.get());
    injectPairState(instance, pairStateProvider.get());
    injectCoreData(instance, coreDataProvider.get());
  }

  /**
   * Like every setter here, this one assigns without checks, so a null from a provider is stored
   * as null.
   */
  public static void injectAnalyticsFunctions(F3App instance,
      AnalyticsFunctions analyticsFunctions) {
    instance.analyticsFunctions = analyticsFunctions;
  }

  public static void injectApiFunctions(F3App instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectFirstBooleanState(F3App instance,
      FilterRelay<Boolean> firstBooleanState) {
    instance.firstBooleanState = firstBooleanState;
  }

  public static void injectLongPreference(F3App instance, Preference<Long> longPreference) {
    instance.longPreference = longPreference;
  }

  public static void injectBffFunctions(F3App instance, BffFunctions bffFunctions) {
    instance.bffFunctions = bffFunctions;
  }

  public static void injectStringState(F3App instance, FilterRelay<String> stringState) {
    instance.stringState = stringState;
  }

  public static void injectDispatchingInjector(F3App instance,
      DispatchingAndroidInjector<Object> dispatchingInjector) {
    instance.dispatchingInjector = dispatchingInjector;
  }

  /**
   * The only setter whose target field name differs from its own suffix: the value lands in
   * stringValue.
   */
  public static void injectString(F3App instance, String string) {
    instance.stringValue = string;
  }

  public static void injectSecondBooleanState(F3App instance,
      FilterRelay<Boolean> secondBooleanState) {
    instance.secondBooleanState = secondBooleanState;
  }

  public static void injectThirdBooleanState(F3App instance,
      FilterRelay<Boolean> thirdBooleanState) {
    instance.thirdBooleanState = thirdBooleanState;
  }

  public static void injectBooleanPreference(F3App instance,
      Preference<Boolean> booleanPreference) {
    instance.booleanPreference = booleanPreference;
  }

  public static void injectCoreData(F3App instance, AppLogTree coreData) {
    instance.coreData = coreData;
  }

  public static void injectNotificationManager(F3App instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectStringPreference(F3App instance,
      Preference<String> stringPreference) {
    instance.stringPreference = stringPreference;
  }

  public static void injectFourthBooleanState(F3App instance,
      FilterRelay<Boolean> fourthBooleanState) {
    instance.fourthBooleanState = fourthBooleanState;
  }

  public static void injectSnapchatBackgroundsFunctions(F3App instance,
      SnapchatBackgroundsFunctions snapchatBackgroundsFunctions) {
    instance.snapchatBackgroundsFunctions = snapchatBackgroundsFunctions;
  }

  public static void injectUploadFunctions(F3App instance, UploadFunctions uploadFunctions) {
    instance.uploadFunctions = uploadFunctions;
  }

  /**
   * Replaces the pair relay reference, so anything subscribed to the previous relay object stays
   * bound to that old object.
   */
  public static void injectPairState(F3App instance,
      FilterRelay<Pair<String, String>> pairState) {
    instance.pairState = pairState;
  }
}
