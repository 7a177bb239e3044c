/*
 * Holds one javax.inject Provider for each dependency a MainFragment needs, and offers a static
 * setter for each fragment field, so dependency injection can fill the fragment after it is
 * constructed. The constructor stores sixty providers in final fields and calls none of them, so
 * no dependency is created while the injector itself is built. Each static inject method takes a
 * value that has already been resolved and writes it straight into one field of the given
 * fragment, without checks and without touching the stored providers. Because these setters assign
 * fragment fields directly, those fields in MainFragment must stay non-private and non-final.
 */
package cool.f3.ui.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.clipboard.ClipboardFunctions;
import cool.f3.data.location.LocationFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.system.configuration.ads.AdsFunctions;
import cool.f3.data.user.alerts.AlertsFunctions;
import cool.f3.data.user.features.UserFeaturesFunctions;
import cool.f3.db.F3Database;
import cool.f3.ui.common.MainNavigator;
import cool.f3.ui.common.ads.NativeAdManager;
import cool.app.utils.PreferenceHolder;

import dagger.MembersInjector;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import kotlin.Pair;

import leakcanary.ObjectWatcher;

import mqtt.MqttServiceController;

/**
 * Typed as MembersInjector<MainFragment>, so the object it fills is a MainFragment. All of its
 * state is final and assigned once in the constructor, so after construction the injector never
 * changes and one instance can serve any number of fragments.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainFragment> {
  /**
   * Each field keeps a Provider rather than the dependency itself. A value is produced only when
   * get() is called, so storing these costs nothing, and scoping is left to whatever binding
   * supplied each provider.
   */
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  /**
   * primaryString and secondaryString share the type Provider<InMemory<String>>, as does
   * stringRelay further down. The compiler cannot tell them apart, so which holder lands in which
   * field depends only on the order of the constructor arguments.
   */
  private final Provider<InMemory<String>> primaryString;

  private final Provider<InMemory<String>> secondaryString;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<ClipboardFunctions> clipboardFunctions;

  private final Provider<ShareFunctions> shareFunctions;

  private final Provider<F3ErrorFunctions> errorFunctions;

  /**
   * Three Provider<Picasso> fields in a row: picasso, avatarPicasso and thumbnailPicasso differ
   * only by position. Keeping constructor parameters nine to eleven in this order is what keeps
   * each loader in its own slot.
   */
  private final Provider<Picasso> picasso;

  private final Provider<Picasso> avatarPicasso;

  private final Provider<Picasso> thumbnailPicasso;

  /**
   * First of the Provider<Preference<String>> fields. Counting it, stringPrefTwo, the run from
   * stringPrefD to stringPrefN and stringPrefQ and stringPrefR, there are fifteen of this one
   * type, all matched by position alone.
   */
  private final Provider<Preference<String>> stringPrefOne;

  private final Provider<UserFeaturesFunctions> userFeaturesFunctions;

  private final Provider<AlertsFunctions> alertsFunctions;

  private final Provider<AnswersFunctions> answersFunctions;

  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<AdsFunctions> adsFunctions;

  private final Provider<F3Database> database;

  private final Provider<LocalBroadcastManager> localBroadcastManager;

  /**
   * The type, not the name, decides what get() returns here: an MqttServiceController. That is the
   * same type injectEventBus writes into the fragment's mqttServiceMediator field.
   */
  private final Provider<MqttServiceController> eventBus;

  private final Provider<MainNavigator> sharedState;

  private final Provider<NativeAdManager> adsController;

  private final Provider<LocationFunctions> locationFunctions;

  private final Provider<ProfileFunctions> profileFunctions;

  private final Provider<Preference<String>> stringPrefTwo;

  private final Provider<Preference<Boolean>> booleanPrefOne;

  private final Provider<Preference<Boolean>> booleanPrefTwo;

  private final Provider<InMemory<AtomicBoolean>> atomicFlag;

  private final Provider<InMemory<Bundle>> bundleHolder;

  /**
   * stringPrefD to stringPrefN are eleven consecutive Preference<String> providers. A parameter
   * list reordered inside this run still compiles, so constructor order is the only guard on which
   * preference each one carries.
   */
  private final Provider<Preference<String>> stringPrefD;

  private final Provider<Preference<String>> stringPrefE;

  private final Provider<Preference<String>> stringPrefF;

  private final Provider<Preference<String>> stringPrefG;

  private final Provider<Preference<String>> stringPrefH;

  private final Provider<Preference<String>> stringPrefI;

  private final Provider<Preference<String>> stringPrefJ;

  private final Provider<Preference<String>> stringPrefK;

  private final Provider<Preference<String>> stringPrefL;

  private final Provider<Preference<String>> stringPrefM;

  private final Provider<Preference<String>> stringPrefN;

  private final Provider<Preference<Boolean>> booleanPrefThree;

  private final Provider<PreferenceHolder> preferenceHolder;

  private final Provider<Preference<String>> stringPrefQ;

  private final Provider<Preference<String>> stringPrefR;

  private final Provider<Preference<Boolean>> booleanPrefFour;

  private final Provider<InMemory<String>> stringRelay;

  /**
   * Five Long preferences are interleaved with integerPref and several Boolean preferences. Only
   * the Integer slot is checked by its type; the Long slots rely on position.
   */
  private final Provider<Preference<Long>> longPrefOne;

  private final Provider<Preference<Long>> longPrefTwo;

  private final Provider<Preference<Integer>> integerPref;

  private final Provider<Preference<Long>> longPrefThree;

  private final Provider<Preference<Long>> longPrefFour;

  private final Provider<Preference<Boolean>> booleanPrefFive;

  private final Provider<Preference<Boolean>> booleanPrefSix;

  private final Provider<Preference<Boolean>> booleanPrefSeven;

  private final Provider<Preference<Long>> longPrefFive;

  /**
   * booleanRelayOne and booleanRelayTwo are both Provider<InMemory<Boolean>>. They are separated
   * by booleanPrefEight and booleanPrefNine, and only their positions keep them apart.
   */
  private final Provider<InMemory<Boolean>> booleanRelayOne;

  private final Provider<Preference<Boolean>> booleanPrefEight;

  private final Provider<Preference<Boolean>> booleanPrefNine;

  /**
   * The only provider whose value is a kotlin.Pair of two Strings. Its type is unique in the list,
   * so placing this argument in the wrong slot fails to compile.
   */
  private final Provider<InMemory<Pair<String, String>>> pairRelay;

  private final Provider<InMemory<Boolean>> booleanRelayTwo;

  /**
   * Takes sixty providers and only stores them. There are no null checks, so a null provider is
   * kept as it is, and nothing here dereferences it. Example: passing the avatar loader's provider
   * ninth and the general one tenth compiles, since both are Provider<Picasso>, yet it swaps which
   * loader each field hands out.
   */
  public MainActivityMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions,
      Provider<InMemory<String>> primaryString,
      Provider<InMemory<String>> secondaryString,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ClipboardFunctions> clipboardFunctions,
      Provider<ShareFunctions> shareFunctions,
      Provider<F3ErrorFunctions> errorFunctions, Provider<Picasso> picasso,
      Provider<Picasso> avatarPicasso, Provider<Picasso> thumbnailPicasso,
      Provider<Preference<String>> stringPrefOne,
      Provider<UserFeaturesFunctions> userFeaturesFunctions,
      Provider<AlertsFunctions> alertsFunctions,
      Provider<AnswersFunctions> answersFunctions, Provider<ApiFunctions> apiFunctions,
      Provider<AdsFunctions> adsFunctions, Provider<F3Database> database,
      Provider<LocalBroadcastManager> localBroadcastManager,
      Provider<MqttServiceController> eventBus, Provider<MainNavigator> sharedState,
      Provider<NativeAdManager> adsController,
      Provider<LocationFunctions> locationFunctions,
      Provider<ProfileFunctions> profileFunctions, Provider<Preference<String>> stringPrefTwo,
      Provider<Preference<Boolean>> booleanPrefOne,
      Provider<Preference<Boolean>> booleanPrefTwo, Provider<InMemory<AtomicBoolean>> atomicFlag,
      Provider<InMemory<Bundle>> bundleHolder, Provider<Preference<String>> stringPrefD,
      Provider<Preference<String>> stringPrefE, Provider<Preference<String>> stringPrefF,
      Provider<Preference<String>> stringPrefG, Provider<Preference<String>> stringPrefH,
      Provider<Preference<String>> stringPrefI, Provider<Preference<String>> stringPrefJ,
      Provider<Preference<String>> stringPrefK, Provider<Preference<String>> stringPrefL,
      Provider<Preference<String>> stringPrefM, Provider<Preference<String>> stringPrefN,
      Provider<Preference<Boolean>> booleanPrefThree, Provider<PreferenceHolder> preferenceHolder,
      Provider<Preference<String>> stringPrefQ, Provider<Preference<String>> stringPrefR,
      Provider<Preference<Boolean>> booleanPrefFour, Provider<InMemory<String>> stringRelay,
      Provider<Preference<Long>> longPrefOne, Provider<Preference<Long>> longPrefTwo,
      Provider<Preference<Integer>> integerPref, Provider<Preference<Long>> longPrefThree,
      Provider<Preference<Long>> longPrefFour, Provider<Preference<Boolean>> booleanPrefFive,
      Provider<Preference<Boolean>> booleanPrefSix,
      Provider<Preference<Boolean>> booleanPrefSeven, Provider<Preference<Long>> longPrefFive,
      Provider<InMemory<Boolean>> booleanRelayOne, Provider<Preference<Boolean>> booleanPrefEight,
      Provider<Preference<Boolean>> booleanPrefNine,
      Provider<InMemory<Pair<String, String>>> pairRelay,
      Provider<InMemory<Boolean>> booleanRelayTwo) {
    // Assignments follow the parameter order one to one. Every field is final, so each must be
    // assigned exactly once here; leaving one out would stop the class from compiling.
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.primaryString = primaryString;
    this.secondaryString = secondaryString;
    this.viewModelFactory = viewModelFactory;
    this.clipboardFunctions = clipboardFunctions;
    this.shareFunctions = shareFunctions;
    this.errorFunctions = errorFunctions;
    this.picasso = picasso;
    this.avatarPicasso = avatarPicasso;
    this.thumbnailPicasso = thumbnailPicasso;
    this.stringPrefOne = stringPrefOne;
    this.userFeaturesFunctions = userFeaturesFunctions;
    this.alertsFunctions = alertsFunctions;
    this.answersFunctions = answersFunctions;
    this.apiFunctions = apiFunctions;
    this.adsFunctions = adsFunctions;
    this.database = database;
    this.localBroadcastManager = localBroadcastManager;
    this.eventBus = eventBus;
    this.sharedState = sharedState;
    this.adsController = adsController;
    this.locationFunctions = locationFunctions;
    this.profileFunctions = profileFunctions;
    this.stringPrefTwo = stringPrefTwo;
    this.booleanPrefOne = booleanPrefOne;
    this.booleanPrefTwo = booleanPrefTwo;
    this.atomicFlag = atomicFlag;
    this.bundleHolder = bundleHolder;
    this.stringPrefD = stringPrefD;
    this.stringPrefE = stringPrefE;
    this.stringPrefF = stringPrefF;
    this.stringPrefG = stringPrefG;
    this.stringPrefH = stringPrefH;
    this.stringPrefI = stringPrefI;
    this.stringPrefJ = stringPrefJ;
    this.stringPrefK = stringPrefK;
    this.stringPrefL = stringPrefL;
    this.stringPrefM = stringPrefM;
    this.stringPrefN = stringPrefN;
    this.booleanPrefThree = booleanPrefThree;
    this.preferenceHolder = preferenceHolder;
    this.stringPrefQ = stringPrefQ;
    this.stringPrefR = stringPrefR;
    this.booleanPrefFour = booleanPrefFour;
    this.stringRelay = stringRelay;
    this.longPrefOne = longPrefOne;
    this.longPrefTwo = longPrefTwo;
    this.integerPref = integerPref;
    this.longPrefThree = longPrefThree;
    this.longPrefFour = longPrefFour;
    this.booleanPrefFive = booleanPrefFive;
    this.booleanPrefSix = booleanPrefSix;
    this.booleanPrefSeven = booleanPrefSeven;
    this.longPrefFive = longPrefFive;
    this.booleanRelayOne = booleanRelayOne;
    this.booleanPrefEight = booleanPrefEight;
    this.booleanPrefNine = booleanPrefNine;
    this.pairRelay = pairRelay;
    this.booleanRelayTwo = booleanRelayTwo;
  }

  /**
   * This and the other static setters fill one field on an existing fragment without building an
   * injector. The value is stored as given, null included, and a second call replaces the first.
   * The letter suffix in the method name is not tied to the same-lettered longPref field above;
   * what counts is the target field, lastPersonalizedAdsDialogShownTime.
   */
  public static void injectLongPrefA(MainFragment instance,
      Preference<Long> lastPersonalizedAdsDialogShownTime) {
    instance.lastPersonalizedAdsDialogShownTime = lastPersonalizedAdsDialogShownTime;
  }

  /**
   * This field and lastPersonalizedAdsDialogShownTime share the type Preference<Long>. Swapping
   * the arguments between these two calls would compile and mix the two values up.
   */
  public static void injectLongPrefB(MainFragment instance,
      Preference<Long> lastThirdPartyAnalyticsShownTime) {
    instance.lastThirdPartyAnalyticsShownTime = lastThirdPartyAnalyticsShownTime;
  }

  /**
   * The fragment receives the InMemory holder itself, not a String read from it. The field refers
   * to that holder object until some later call reassigns it.
   */
  public static void injectStringRelay(MainFragment instance,
      InMemory<String> lastUploadedAnswerId) {
    instance.lastUploadedAnswerId = lastUploadedAnswerId;
  }

  public static void injectLocalBroadcastManager(MainFragment instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectLocationFunctions(MainFragment instance,
      LocationFunctions locationFunctions) {
    instance.locationFunctions = locationFunctions;
  }

  /**
   * locationRequestShowInterval is one of several Long preferences set by separate calls. Nothing
   * here ties it to nextLocationRequestTime or checks that both are supplied.
   */
  public static void injectLongPrefC(MainFragment instance,
      Preference<Long> locationRequestShowInterval) {
    instance.locationRequestShowInterval = locationRequestShowInterval;
  }

  public static void injectEventBus(MainFragment instance,
      MqttServiceController mqttServiceMediator) {
    instance.mqttServiceMediator = mqttServiceMediator;
  }

  /**
   * The parameter type NativeAdManager is what the compiler enforces; the method name and the
   * fragment field nativeAdManager play no part in the check.
   */
  public static void injectAdsController(MainFragment instance, NativeAdManager nativeAdManager) {
    instance.nativeAdManager = nativeAdManager;
  }

  public static void injectSharedState(MainFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  /**
   * Sets nextLocationRequestIndex as an Integer preference, while nextLocationRequestTime below is
   * a Long. The setters are independent, so either one can run without the other.
   */
  public static void injectIntegerPref(MainFragment instance,
      Preference<Integer> nextLocationRequestIndex) {
    instance.nextLocationRequestIndex = nextLocationRequestIndex;
  }

  public static void injectLongPrefD(MainFragment instance,
      Preference<Long> nextLocationRequestTime) {
    instance.nextLocationRequestTime = nextLocationRequestTime;
  }

  public static void injectLongPrefE(MainFragment instance,
      Preference<Long> personalizedAdsShowIntervalSeconds) {
    instance.personalizedAdsShowIntervalSeconds = personalizedAdsShowIntervalSeconds;
  }

  public static void injectProfileFunctions(MainFragment instance,
      ProfileFunctions profileFunctions) {
    instance.profileFunctions = profileFunctions;
  }

  /**
   * A PreferenceHolder goes into the field questionsRateLimiter. Only the parameter type is
   * checked, so any PreferenceHolder instance is accepted here.
   */
  public static void injectPreferenceHolder(MainFragment instance,
      PreferenceHolder questionsRateLimiter) {
    instance.questionsRateLimiter = questionsRateLimiter;
  }

  public static void injectStringPrefA(MainFragment instance, Preference<String> referralData) {
    instance.referralData = referralData;
  }

  /**
   * booleanSetting and appInForeground both take InMemory<Boolean>. Passing one holder to both
   * setters would make the two fields share a single object.
   */
  public static void injectBooleanRelayA(MainFragment instance, InMemory<Boolean> booleanSetting) {
    instance.booleanSetting = booleanSetting;
  }

  public static void injectBooleanPrefA(MainFragment instance,
      Preference<Boolean> shouldShowF3Plus) {
    instance.shouldShowF3Plus = shouldShowF3Plus;
  }

  public static void injectBooleanPrefC(MainFragment instance,
      Preference<Boolean> showLocationPermissionRequest) {
    instance.showLocationPermissionRequest = showLocationPermissionRequest;
  }

  /**
   * Declared after injectBooleanPrefC. The order of these static methods has no effect, because
   * each one is independent and touches only one field.
   */
  public static void injectBooleanPrefB(MainFragment instance,
      Preference<Boolean> booleanPreference) {
    instance.booleanPreference = booleanPreference;
  }

  public static void injectUserFeaturesFunctions(MainFragment instance,
      UserFeaturesFunctions userFeaturesFunctions) {
    instance.userFeaturesFunctions = userFeaturesFunctions;
  }

  public static void injectStringPrefB(MainFragment instance, Preference<String> userLanguage) {
    instance.userLanguage = userLanguage;
  }

  /**
   * Stores the Pair holder as a whole. The two Strings inside it are neither read nor validated
   * here.
   */
  public static void injectPairRelay(MainFragment instance, InMemory<Pair<String, String>> pairSetting) {
    instance.pairSetting = pairSetting;
  }

  public static void injectAdsFunctions(MainFragment instance, AdsFunctions adsFunctions) {
    instance.adsFunctions = adsFunctions;
  }

  /**
   * The holder wraps an AtomicBoolean, so the fragment gets a mutable flag reachable through it.
   * This setter only stores the holder; it never reads or resets the flag.
   */
  public static void injectAtomicFlag(MainFragment instance,
      InMemory<AtomicBoolean> alertIsShownState) {
    instance.alertIsShownState = alertIsShownState;
  }

  public static void injectStringPrefC(MainFragment instance, Preference<String> stringSetting) {
    instance.stringSetting = stringSetting;
  }

  /**
   * injectStringPrefD to injectStringPrefK form a run of eight setters for the alertState
   * preferences, all of type Preference<String>. Each writes exactly one field, and none depends
   * on another having run first.
   */
  public static void injectStringPrefD(MainFragment instance,
      Preference<String> alertStateCompleteProfile) {
    instance.alertStateCompleteProfile = alertStateCompleteProfile;
  }

  public static void injectStringPrefE(MainFragment instance,
      Preference<String> alertStateDailyQuestionTopic) {
    instance.alertStateDailyQuestionTopic = alertStateDailyQuestionTopic;
  }

  public static void injectStringPrefF(MainFragment instance,
      Preference<String> alertStateF3Plus) {
    instance.alertStateF3Plus = alertStateF3Plus;
  }

  public static void injectStringPrefG(MainFragment instance,
      Preference<String> alertStateF3PlusDiscount) {
    instance.alertStateF3PlusDiscount = alertStateF3PlusDiscount;
  }

  public static void injectStringPrefH(MainFragment instance,
      Preference<String> alertStateF3PlusTrial) {
    instance.alertStateF3PlusTrial = alertStateF3PlusTrial;
  }

  public static void injectStringPrefI(MainFragment instance, Preference<String> alertStateF3V2) {
    instance.alertStateF3V2 = alertStateF3V2;
  }

  public static void injectStringPrefJ(MainFragment instance,
      Preference<String> alertStateOpenInstagram) {
    instance.alertStateOpenInstagram = alertStateOpenInstagram;
  }

  public static void injectStringPrefK(MainFragment instance,
      Preference<String> alertStateRateApp) {
    instance.alertStateRateApp = alertStateRateApp;
  }

  public static void injectAlertsFunctions(MainFragment instance,
      AlertsFunctions alertsFunctions) {
    instance.alertsFunctions = alertsFunctions;
  }

  /**
   * The parameter and the fragment field are named answerFunctions, while this injector's provider
   * field is answersFunctions. The setter writes the fragment's own field.
   */
  public static void injectAnswersFunctions(MainFragment instance, AnswersFunctions answerFunctions) {
    instance.answerFunctions = answerFunctions;
  }

  public static void injectApiFunctions(MainFragment instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectBooleanRelayB(MainFragment instance, InMemory<Boolean> appInForeground) {
    instance.appInForeground = appInForeground;
  }

  /**
   * Stores a reference to the Preference, not the string it holds. Later reads through the
   * fragment field go to the preference object, not to a copy made here.
   */
  public static void injectStringPrefL(MainFragment instance, Preference<String> authToken) {
    instance.authToken = authToken;
  }

  /**
   * Writes the fragment's field stringPrefR, which is a different field from this injector's
   * Provider field of the same name. The fragment's field holds a Preference<String>; this class's
   * field holds a Provider of one.
   */
  public static void injectStringPrefM(MainFragment instance, Preference<String> stringPrefR) {
    instance.stringPrefR = stringPrefR;
  }

  public static void injectStringPrefN(MainFragment instance, Preference<String> dailyTopicText) {
    instance.dailyTopicText = dailyTopicText;
  }

  /**
   * dataPrivacyIsAgreedToPersonalisedAds and dataPrivacyIsAgreedToThirdPartyAnalytics share the
   * type Preference<Boolean>. Only the choice of setter keeps each value in its matching field.
   */
  public static void injectBooleanPrefD(MainFragment instance,
      Preference<Boolean> dataPrivacyIsAgreedToPersonalisedAds) {
    instance.dataPrivacyIsAgreedToPersonalisedAds = dataPrivacyIsAgreedToPersonalisedAds;
  }

  public static void injectBooleanPrefE(MainFragment instance,
      Preference<Boolean> dataPrivacyIsAgreedToThirdPartyAnalytics) {
    instance.dataPrivacyIsAgreedToThirdPartyAnalytics = dataPrivacyIsAgreedToThirdPartyAnalytics;
  }

  /**
   * The Bundle holder is passed through unchanged. Whatever Bundle it currently wraps, possibly
   * none, is not inspected here.
   */
  public static void injectBundleRelay(MainFragment instance,
      InMemory<Bundle> delayedIntentBundle) {
    instance.delayedIntentBundle = delayedIntentBundle;
  }

  /**
   * Unlike most setters here, this one takes the F3Database directly rather than a Preference or
   * InMemory wrapper.
   */
  public static void injectDatabase(MainFragment instance, F3Database database) {
    instance.database = database;
  }

  public static void injectBooleanPrefF(MainFragment instance,
      Preference<Boolean> featurePlusEnabled) {
    instance.featurePlusEnabled = featurePlusEnabled;
  }

  /**
   * isEuBased is one of the Boolean preferences. Its stored value is never consulted during
   * injection; only the preference object is assigned.
   */
  public static void injectBooleanPrefG(MainFragment instance, Preference<Boolean> isEuBased) {
    instance.isEuBased = isEuBased;
  }

  public static void injectBooleanPrefH(MainFragment instance,
      Preference<Boolean> isPrivateAccountEnabled) {
    instance.isPrivateAccountEnabled = isPrivateAccountEnabled;
  }

  /**
   * Last setter. Like the rest it returns nothing, so a caller cannot tell from the call whether
   * the fragment field already held a value before it was overwritten.
   */
  public static void injectBooleanPrefI(MainFragment instance,
      Preference<Boolean> lastNotificationsStateIsEnabled) {
    instance.lastNotificationsStateIsEnabled = lastNotificationsStateIsEnabled;
  }
}
