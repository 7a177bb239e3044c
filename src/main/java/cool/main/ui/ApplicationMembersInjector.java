/*
 * Fills the dependency fields of a MainActivity2 from 48 stored providers. injectMembers calls
 * each provider's get() once. The first six values go to static setters on
 * BaseFragmentMembersInjector, and the remaining 42 go to this class's own setters, each of which
 * assigns one field of the activity directly. Many providers share a type, such as five
 * Preference<String>, three Subject<Bundle> and two InMemory<Boolean>, and their letters do not
 * line up with the setter letters. The provider-to-field pairing is therefore fixed only by
 * constructor argument order and by the setter chosen on each line of injectMembers.
 */
package cool.main.ui;

import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.animation.AnimatorScaleController;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.ContentViewProvider;
import cool.app.F3ErrorFunctions;
import cool.app.F3Functions;
import cool.app.InMemory;
import cool.app.PlayServicesHelper;
import cool.app.ads.AdsConsentManager;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.app.data.billing.BillingManager;
import cool.app.data.billing.BillingSkuFetcher;
import cool.f3.data.billing.yoo_kassa.YooKassaFunctions;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.data.feed.FeedFunctions;
import cool.f3.data.follow.FollowFunctions;
import cool.f3.data.location.LocationFunctions;
import cool.f3.data.system.configuration.ads.AdsFunctions;
import cool.f3.data.user.SyncStatus;
import cool.f3.data.version.AppVersionFunctions;
import cool.f3.db.F3Database;
import cool.f3.service.BffActionService;
import cool.f3.ui.boomsnackbar.BoomSnackbar;
import cool.f3.ui.common.AndroidNotificationsFunctions;
import cool.f3.ui.common.BaseFragmentMembersInjector;
import cool.f3.ui.common.MainNavigator;
import cool.f3.ui.common.ads.NativeAdManager;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import mqtt.MqttServiceController;

/**
 * Injects into MainActivity2 and keeps 48 providers. Only injectMembers calls get(), so
 * constructing this class creates none of them.
 */
public final class ApplicationMembersInjector implements MembersInjector<MainActivity2> {
  /**
   * The first six providers, up to preferenceProviderB, are consumed by
   * BaseFragmentMembersInjector setters rather than by this class's own.
   */
  private final Provider<ContentViewProvider> contentViewProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<AnimatorScaleController> animatorScaleControllerProvider;

  /**
   * Its InMemory<Integer> value is passed to injectPictureHeight. No other integer subject is
   * injected.
   */
  private final Provider<InMemory<Integer>> integerSubjectProvider;

  /**
   * Unlettered Preference<Boolean>. Its value goes to
   * BaseFragmentMembersInjector.injectIsAgreedToThirdPartyAnalytics, not to any setter in this
   * class.
   */
  private final Provider<Preference<Boolean>> preferenceProvider;

  /**
   * First of five Preference<String> providers. This one goes to injectUserId, while E, F, G and H
   * fill authToken, f3Plus1MonthSubscription, f3Plus1WeekSubscription and
   * f3Plus3MonthsSubscription.
   */
  private final Provider<Preference<String>> preferenceProviderB;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<AndroidNotificationsFunctions> androidNotificationsFunctionsProvider;

  private final Provider<AdsConsentManager> adsConsentManagerProvider;

  private final Provider<AnswersFunctions> answersFunctionsProvider;

  private final Provider<AppVersionFunctions> appVersionFunctionsProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<BillingManager> billingManagerProvider;

  /**
   * Delivered by injectBillingClient into the billingFunctions field, which is separate from the
   * billingManager field fed by the provider above.
   */
  private final Provider<BillingSkuFetcher> billingSkuFetcherProvider;

  private final Provider<PlayServicesHelper> playServicesHelperProvider;

  private final Provider<F3Functions> f3FunctionsProvider;

  private final Provider<LocationFunctions> locationFunctionsProvider;

  /**
   * Delivered by injectLibraryInstance into mqttServiceMediator.
   */
  private final Provider<MqttServiceController> mqttServiceControllerProvider;

  /**
   * Delivered by injectCommonViewModel into navigationController.
   */
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<AdsFunctions> adsFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<FollowFunctions> followFunctionsProvider;

  private final Provider<F3ErrorFunctions> f3ErrorFunctionsProvider;

  /**
   * This field is a Provider<ServerTimeProvider>. injectCoreComponent stores the value it yields
   * in the activity's serverTimeProvider field.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  /**
   * Delivered by injectAdsViewModel into nativeAdManager. The BoomSnackbar provider two fields
   * below likewise goes through injectBffViewModel into bffMatchFlyoutNotification.
   */
  private final Provider<NativeAdManager> nativeAdManagerProvider;

  private final Provider<FeedFunctions> feedFunctionsProvider;

  private final Provider<BoomSnackbar> boomSnackbarProvider;

  private final Provider<YooKassaFunctions> yooKassaFunctionsProvider;

  /**
   * The InMemory<AtomicBoolean> is stored as alertIsShownState without being read.
   */
  private final Provider<InMemory<AtomicBoolean>> atomicBooleanSubjectProvider;

  /**
   * The only PublishSubject among the providers. Its BffAction stream is stored as
   * bffActionSubject.
   */
  private final Provider<io.reactivex.rxjava3.subjects.PublishSubject<BffActionService.BffAction>> subjectProvider;

  private final Provider<Preference<Boolean>> preferenceProviderC;

  private final Provider<InMemory<Boolean>> booleanSubjectProvider;

  /**
   * First of two Preference<Long> providers. D fills newBffFriendsBlockedUntil and K fills
   * superRequestFreeDisabledUntilTime.
   */
  private final Provider<Preference<Long>> preferenceProviderD;

  /**
   * This InMemory<Bundle> is distinct from the three Subject<Bundle> providers. It is stored as
   * delayedIntentBundle.
   */
  private final Provider<InMemory<Bundle>> bundleSubjectProvider;

  private final Provider<io.reactivex.rxjava3.subjects.Subject<Bundle>> bundleSubjectProviderB;

  /**
   * The only InMemory<String>. It is stored as internetState.
   */
  private final Provider<InMemory<String>> stringSubjectProvider;

  private final Provider<Preference<String>> preferenceProviderE;

  private final Provider<InMemory<Boolean>> booleanSubjectProviderB;

  private final Provider<io.reactivex.rxjava3.subjects.Subject<Bundle>> bundleSubjectProviderC;

  private final Provider<io.reactivex.rxjava3.subjects.Subject<Bundle>> bundleSubjectProviderD;

  private final Provider<InMemory<SyncStatus>> syncStateProvider;

  private final Provider<Preference<String>> preferenceProviderF;

  private final Provider<Preference<String>> preferenceProviderG;

  private final Provider<Preference<String>> preferenceProviderH;

  private final Provider<Preference<Integer>> preferenceProviderI;

  private final Provider<Preference<Integer>> preferenceProviderJ;

  private final Provider<Preference<Long>> preferenceProviderK;

  /**
   * Arguments are stored by position, without null checks. Because the 48 parameters include long
   * runs of identical types, a reordered call still compiles. For example, swapping
   * preferenceProviderF and preferenceProviderG would store the value meant for
   * f3Plus1WeekSubscription in f3Plus1MonthSubscription.
   */
  public ApplicationMembersInjector(Provider<ContentViewProvider> contentViewProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<AnimatorScaleController> animatorScaleControllerProvider,
      Provider<InMemory<Integer>> integerSubjectProvider,
      Provider<Preference<Boolean>> preferenceProvider,
      Provider<Preference<String>> preferenceProviderB,
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AndroidNotificationsFunctions> androidNotificationsFunctionsProvider,
      Provider<AdsConsentManager> adsConsentManagerProvider,
      Provider<AnswersFunctions> answersFunctionsProvider,
      Provider<AppVersionFunctions> appVersionFunctionsProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<BillingSkuFetcher> billingSkuFetcherProvider,
      Provider<PlayServicesHelper> playServicesHelperProvider,
      Provider<F3Functions> f3FunctionsProvider,
      Provider<LocationFunctions> locationFunctionsProvider,
      Provider<MqttServiceController> mqttServiceControllerProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<AdsFunctions> adsFunctionsProvider, Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<FollowFunctions> followFunctionsProvider,
      Provider<F3ErrorFunctions> f3ErrorFunctionsProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<FeedFunctions> feedFunctionsProvider,
      Provider<BoomSnackbar> boomSnackbarProvider,
      Provider<YooKassaFunctions> yooKassaFunctionsProvider,
      Provider<InMemory<AtomicBoolean>> atomicBooleanSubjectProvider,
      Provider<io.reactivex.rxjava3.subjects.PublishSubject<BffActionService.BffAction>> subjectProvider,
      Provider<Preference<Boolean>> preferenceProviderC,
      Provider<InMemory<Boolean>> booleanSubjectProvider,
      Provider<Preference<Long>> preferenceProviderD,
      Provider<InMemory<Bundle>> bundleSubjectProvider,
      Provider<io.reactivex.rxjava3.subjects.Subject<Bundle>> bundleSubjectProviderB,
      Provider<InMemory<String>> stringSubjectProvider,
      Provider<Preference<String>> preferenceProviderE,
      Provider<InMemory<Boolean>> booleanSubjectProviderB,
      Provider<io.reactivex.rxjava3.subjects.Subject<Bundle>> bundleSubjectProviderC,
      Provider<io.reactivex.rxjava3.subjects.Subject<Bundle>> bundleSubjectProviderD,
      Provider<InMemory<SyncStatus>> syncStateProvider,
      Provider<Preference<String>> preferenceProviderF,
      Provider<Preference<String>> preferenceProviderG,
      Provider<Preference<String>> preferenceProviderH,
      Provider<Preference<Integer>> preferenceProviderI,
      Provider<Preference<Integer>> preferenceProviderJ,
      Provider<Preference<Long>> preferenceProviderK) {
    // Only references are copied here. The order of these assignments has no effect, unlike the
    // order of get() calls in injectMembers.
    this.contentViewProvider = contentViewProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.animatorScaleControllerProvider = animatorScaleControllerProvider;
    this.integerSubjectProvider = integerSubjectProvider;
    this.preferenceProvider = preferenceProvider;
    this.preferenceProviderB = preferenceProviderB;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.androidNotificationsFunctionsProvider = androidNotificationsFunctionsProvider;
    this.adsConsentManagerProvider = adsConsentManagerProvider;
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.appVersionFunctionsProvider = appVersionFunctionsProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.billingSkuFetcherProvider = billingSkuFetcherProvider;
    this.playServicesHelperProvider = playServicesHelperProvider;
    this.f3FunctionsProvider = f3FunctionsProvider;
    this.locationFunctionsProvider = locationFunctionsProvider;
    this.mqttServiceControllerProvider = mqttServiceControllerProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.adsFunctionsProvider = adsFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.followFunctionsProvider = followFunctionsProvider;
    this.f3ErrorFunctionsProvider = f3ErrorFunctionsProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.nativeAdManagerProvider = nativeAdManagerProvider;
    this.feedFunctionsProvider = feedFunctionsProvider;
    this.boomSnackbarProvider = boomSnackbarProvider;
    this.yooKassaFunctionsProvider = yooKassaFunctionsProvider;
    this.atomicBooleanSubjectProvider = atomicBooleanSubjectProvider;
    this.subjectProvider = subjectProvider;
    this.preferenceProviderC = preferenceProviderC;
    this.booleanSubjectProvider = booleanSubjectProvider;
    this.preferenceProviderD = preferenceProviderD;
    this.bundleSubjectProvider = bundleSubjectProvider;
    this.bundleSubjectProviderB = bundleSubjectProviderB;
    this.stringSubjectProvider = stringSubjectProvider;
    this.preferenceProviderE = preferenceProviderE;
    this.booleanSubjectProviderB = booleanSubjectProviderB;
    this.bundleSubjectProviderC = bundleSubjectProviderC;
    this.bundleSubjectProviderD = bundleSubjectProviderD;
    this.syncStateProvider = syncStateProvider;
    this.preferenceProviderF = preferenceProviderF;
    this.preferenceProviderG = preferenceProviderG;
    this.preferenceProviderH = preferenceProviderH;
    this.preferenceProviderI = preferenceProviderI;
    this.preferenceProviderJ = preferenceProviderJ;
    this.preferenceProviderK = preferenceProviderK;
  }

  /**
   * A fresh get() is made on every provider each time an activity is injected. A recreated
   * MainActivity2 therefore receives new or shared instances according to each provider's binding.
   * The six BaseFragmentMembersInjector calls run first. If any get() throws, the fields set by
   * earlier lines stay assigned and the rest are left as they were.
   */
  @Override
  public void injectMembers(MainActivity2 instance) {
    // These six setters belong to BaseFragmentMembersInjector and receive this MainActivity2
    // instance. The contentViewProvider value goes to injectAppContainer.
    BaseFragmentMembersInjector.injectAppContainer(instance, contentViewProvider.get());
    BaseFragmentMembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    BaseFragmentMembersInjector.injectAnimatorScaleDurationHelper(instance, animatorScaleControllerProvider.get());
    BaseFragmentMembersInjector.injectPictureHeight(instance, integerSubjectProvider.get());
    BaseFragmentMembersInjector.injectIsAgreedToThirdPartyAnalytics(instance, preferenceProvider.get());
    BaseFragmentMembersInjector.injectUserId(instance, preferenceProviderB.get());
    // From here on, each setter is a static method of this class that writes one field of the
    // activity.
    injectAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectAndroidNotificationsFunctions(instance, androidNotificationsFunctionsProvider.get());
    injectAdsManager(instance, adsConsentManagerProvider.get());
    injectAnswersFunctions(instance, answersFunctionsProvider.get());
    injectAppVersionFunctions(instance, appVersionFunctionsProvider.get());
    injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
    injectBillingClient(instance, billingSkuFetcherProvider.get());
    injectSettings(instance, playServicesHelperProvider.get());
    injectF3Functions(instance, f3FunctionsProvider.get());
    injectLocationFunctions(instance, locationFunctionsProvider.get());
    injectLibraryInstance(instance, mqttServiceControllerProvider.get());
    injectCommonViewModel(instance, mainNavigatorProvider.get());
    injectAdsFunctions(instance, adsFunctionsProvider.get());
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectDatabase(instance, f3DatabaseProvider.get());
    injectFollowFunctions(instance, followFunctionsProvider.get());
    injectErrorFunctions(instance, f3ErrorFunctionsProvider.get());
    injectCoreComponent(instance, serverTimeProvider.get());
    injectAdsViewModel(instance, nativeAdManagerProvider.get());
    injectFeedFunctions(instance, feedFunctionsProvider.get());
    injectBffViewModel(instance, boomSnackbarProvider.get());
    injectYooKassaFunctions(instance, yooKassaFunctionsProvider.get());
    injectAtomicBooleanSubject(instance, atomicBooleanSubjectProvider.get());
    injectBffActionSubject(instance, subjectProvider.get());
    injectBooleanPreference(instance, preferenceProviderC.get());
    // booleanSubjectProvider goes to shouldRefreshFeed through injectBooleanSubjectC. Six lines
    // down, booleanSubjectProviderB goes to isPurchaseFlowInitiated through injectBooleanSubject,
    // so provider and setter letters are crossed.
    injectBooleanSubjectC(instance, booleanSubjectProvider.get());
    injectLongPreference(instance, preferenceProviderD.get());
    injectBundleSubject(instance, bundleSubjectProvider.get());
    // bundleSubjectProviderB feeds followSubject here, via injectBundleSubjectC. A few lines
    // below, C and D feed highlightSubject and likeSubject via setters A and B, so no provider
    // letter matches its setter letter.
    injectBundleSubjectC(instance, bundleSubjectProviderB.get());
    injectStringSubject(instance, stringSubjectProvider.get());
    injectStringPreference(instance, preferenceProviderE.get());
    injectBooleanSubject(instance, booleanSubjectProviderB.get());
    injectBundleSubjectA(instance, bundleSubjectProviderC.get());
    injectBundleSubjectB(instance, bundleSubjectProviderD.get());
    injectUserSubject(instance, syncStateProvider.get());
    // The three subscription String preferences follow in provider order F, G and H, paired with
    // setters B, C and D.
    injectStringPreferenceB(instance, preferenceProviderF.get());
    injectStringPreferenceC(instance, preferenceProviderG.get());
    injectStringPreferenceD(instance, preferenceProviderH.get());
    injectIntegerPreference(instance, preferenceProviderI.get());
    injectIntegerPreferenceB(instance, preferenceProviderJ.get());
    // Last call. By this point every one of the 48 providers has been asked for a value once.
    injectLongPreferenceB(instance, preferenceProviderK.get());
  }

  /**
   * highlightSubject, likeSubject and followSubject share the type c_2<Bundle>. Each one is kept
   * apart only by which setter receives which instance.
   */
  public static void injectBundleSubjectA(MainActivity2 instance,
      io.reactivex.rxjava3.subjects.Subject<Bundle> value) {
    instance.highlightSubject = value;
  }

  /**
   * Stores the InMemory<String> as internetState. The setter reads nothing from it.
   */
  public static void injectStringSubject(MainActivity2 instance, InMemory<String> value) {
    instance.internetState = value;
  }

  /**
   * Writes isPurchaseFlowInitiated. injectBooleanSubjectC, the other InMemory<Boolean> setter,
   * writes shouldRefreshFeed.
   */
  public static void injectBooleanSubject(MainActivity2 instance, InMemory<Boolean> value) {
    instance.isPurchaseFlowInitiated = value;
  }

  public static void injectBundleSubjectB(MainActivity2 instance,
      io.reactivex.rxjava3.subjects.Subject<Bundle> value) {
    instance.likeSubject = value;
  }

  public static void injectLocationFunctions(MainActivity2 instance,
      LocationFunctions locationFunctions) {
    instance.locationFunctions = locationFunctions;
  }

  /**
   * Takes the MqttServiceController and stores it under mqttServiceMediator.
   */
  public static void injectLibraryInstance(MainActivity2 instance,
      MqttServiceController mqttServiceMediator) {
    instance.mqttServiceMediator = mqttServiceMediator;
  }

  public static void injectAdsViewModel(MainActivity2 instance, NativeAdManager nativeAdManager) {
    instance.nativeAdManager = nativeAdManager;
  }

  public static void injectCommonViewModel(MainActivity2 instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  /**
   * There are two Preference<Long> setters. This one fills newBffFriendsBlockedUntil, and
   * injectLongPreferenceB fills superRequestFreeDisabledUntilTime, so a swapped argument still
   * compiles.
   */
  public static void injectLongPreference(MainActivity2 instance, Preference<Long> value) {
    instance.newBffFriendsBlockedUntil = value;
  }

  public static void injectBooleanSubjectC(MainActivity2 instance, InMemory<Boolean> value) {
    instance.shouldRefreshFeed = value;
  }

  /**
   * superRequestsFreeRemaining and superRequestConsumableRemainingCount are both
   * Preference<Integer>: this setter fills the first, injectIntegerPreferenceB the second.
   */
  public static void injectIntegerPreference(MainActivity2 instance, Preference<Integer> value) {
    instance.superRequestsFreeRemaining = value;
  }

  public static void injectLongPreferenceB(MainActivity2 instance, Preference<Long> value) {
    instance.superRequestFreeDisabledUntilTime = value;
  }

  public static void injectIntegerPreferenceB(MainActivity2 instance, Preference<Integer> value) {
    instance.superRequestConsumableRemainingCount = value;
  }

  public static void injectUserSubject(MainActivity2 instance, InMemory<SyncStatus> value) {
    instance.syncState = value;
  }

  /**
   * Stores the ServerTimeProvider instance itself, not a javax.inject.Provider, into
   * serverTimeProvider.
   */
  public static void injectCoreComponent(MainActivity2 instance,
      ServerTimeProvider serverTimeProvider) {
    instance.serverTimeProvider = serverTimeProvider;
  }

  public static void injectYooKassaFunctions(MainActivity2 instance,
      YooKassaFunctions yooKassaFunctions) {
    instance.yooKassaFunctions = yooKassaFunctions;
  }

  public static void injectAdsFunctions(MainActivity2 instance, AdsFunctions adsFunctions) {
    instance.adsFunctions = adsFunctions;
  }

  public static void injectAdsManager(MainActivity2 instance, AdsConsentManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectAtomicBooleanSubject(MainActivity2 instance,
      InMemory<AtomicBoolean> value) {
    // The InMemory<AtomicBoolean> is stored by reference. This setter neither reads nor changes
    // the AtomicBoolean inside it.
    instance.alertIsShownState = value;
  }

  public static void injectAnalyticsFunctions(MainActivity2 instance,
      AnalyticsFunctions analyticsFunctions) {
    instance.analyticsFunctions = analyticsFunctions;
  }

  /**
   * The field name is androidNotificationFunctions, without the s after Notification that the type
   * and setter use.
   */
  public static void injectAndroidNotificationsFunctions(MainActivity2 instance,
      AndroidNotificationsFunctions androidNotificationFunctions) {
    instance.androidNotificationFunctions = androidNotificationFunctions;
  }

  public static void injectAnswersFunctions(MainActivity2 instance,
      AnswersFunctions answersFunctions) {
    instance.answersFunctions = answersFunctions;
  }

  public static void injectApiFunctions(MainActivity2 instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectAppVersionFunctions(MainActivity2 instance,
      AppVersionFunctions appVersionFunctions) {
    instance.appVersionFunctions = appVersionFunctions;
  }

  /**
   * Among this class's own setters, this is the only Preference<String> written outside the three
   * subscription fields. Its value comes from preferenceProviderE.
   */
  public static void injectStringPreference(MainActivity2 instance, Preference<String> value) {
    instance.authToken = value;
  }

  public static void injectBffActionSubject(MainActivity2 instance,
      io.reactivex.rxjava3.subjects.PublishSubject<BffActionService.BffAction> bffActionSubject) {
    // Keeps the PublishSubject reference. A PublishSubject does not replay items emitted before a
    // subscriber attaches, so the activity sees only what is emitted after it subscribes.
    instance.bffActionSubject = bffActionSubject;
  }

  public static void injectBffViewModel(MainActivity2 instance,
      BoomSnackbar bffMatchFlyoutNotification) {
    instance.bffMatchFlyoutNotification = bffMatchFlyoutNotification;
  }

  public static void injectBillingClient(MainActivity2 instance,
      BillingSkuFetcher billingFunctions) {
    instance.billingFunctions = billingFunctions;
  }

  public static void injectBillingManager(MainActivity2 instance, BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  /**
   * Writes dataPrivacyIsAgreedToThirdPartyAnalytics with the value from preferenceProviderC.
   */
  public static void injectBooleanPreference(MainActivity2 instance, Preference<Boolean> value) {
    instance.dataPrivacyIsAgreedToThirdPartyAnalytics = value;
  }

  /**
   * Stores the InMemory<Bundle>, the only Bundle holder here not typed as an Rx Subject.
   */
  public static void injectBundleSubject(MainActivity2 instance, InMemory<Bundle> value) {
    instance.delayedIntentBundle = value;
  }

  public static void injectSettings(MainActivity2 instance, PlayServicesHelper playServicesHelper) {
    instance.deviceServicesFunctions = playServicesHelper;
  }

  /**
   * Stores the F3Database. ChatMediaUploadServiceMembersInjector sets a field of the same name on
   * its own target.
   */
  public static void injectDatabase(MainActivity2 instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectErrorFunctions(MainActivity2 instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  public static void injectF3Functions(MainActivity2 instance, F3Functions f3Functions) {
    instance.f3Functions = f3Functions;
  }

  public static void injectStringPreferenceB(MainActivity2 instance, Preference<String> value) {
    instance.f3Plus1MonthSubscription = value;
  }

  public static void injectStringPreferenceC(MainActivity2 instance, Preference<String> value) {
    instance.f3Plus1WeekSubscription = value;
  }

  public static void injectStringPreferenceD(MainActivity2 instance, Preference<String> value) {
    instance.f3Plus3MonthsSubscription = value;
  }

  public static void injectFeedFunctions(MainActivity2 instance, FeedFunctions feedFunctions) {
    instance.feedFunctions = feedFunctions;
  }

  public static void injectFollowFunctions(MainActivity2 instance,
      FollowFunctions followFunctions) {
    instance.followFunctions = followFunctions;
  }

  /**
   * Writes followSubject. injectMembers calls it before setters A and B, passing the value from
   * bundleSubjectProviderB.
   */
  public static void injectBundleSubjectC(MainActivity2 instance,
      io.reactivex.rxjava3.subjects.Subject<Bundle> value) {
    instance.followSubject = value;
  }

  /**
   * Stores the DispatchingAndroidInjector<Object>. It is fetched right after the six base setters.
   */
  public static void injectAndroidInjector(MainActivity2 instance,
      DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
