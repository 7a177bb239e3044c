/*
 * Fills the dependency fields of a SettingsFragment for Dagger. The constructor only stores one
 * javax.inject Provider per dependency, and injectMembers later calls get() on them and passes
 * each result to a setter. Setters owned by BaseBottomSheetMembersInjector,
 * BaseViewModelActivityMembersInjector and BaseEditFragmentMembersInjector run first, and the
 * fragment's own fields follow through the static methods at the bottom. Nothing is resolved at
 * construction, so each injectMembers call asks the providers again. Whether two injected
 * fragments share an object depends on how each provider is bound.
 */
package cool.f3.ui.settings;

import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.data.billing.BillingManager;
import cool.app.data.billing.BillingSkuFetcher;
import cool.f3.data.feedback.FeedbackFunctions;
import cool.f3.data.spotify.SpotifyFunctions;
import cool.f3.data.user.features.UserFeaturesFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * Every field is final and set once in the constructor, so one injector can serve any number of
 * fragments; nothing specific to one fragment is kept here.
 */
public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Providers are held instead of values so that no object is created until a fragment is actually
   * injected.
   */
  private final Provider<ObjectWatcher> leakCanaryProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> loggedInUserProvider;

  private final Provider<InMemory<String>> loggedInUserIdProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<SpotifyFunctions> spotifyFunctionsProvider;

  private final Provider<Uri> profilePhotoUriProvider;

  private final Provider<Preference<String>> preferenceProvider;

  private final Provider<Preference<Long>> longPreferenceProvider;

  /**
   * Both Picasso providers have the same type. picassoProvider feeds setAvatarPicasso and
   * picassoProvider2 feeds setPicasso, so only their constructor positions decide which instance
   * fills which role.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<Picasso> picassoProvider2;

  private final Provider<Preference<Boolean>> preferenceProvider2;

  private final Provider<Preference<Boolean>> preferenceProvider3;

  private final Provider<Preference<Boolean>> preferenceProvider4;

  private final Provider<Preference<String>> preferenceProvider5;

  private final Provider<Preference<Boolean>> preferenceProvider6;

  private final Provider<Preference<Boolean>> preferenceProvider7;

  private final Provider<Preference<Boolean>> preferenceProvider8;

  private final Provider<Preference<Boolean>> preferenceProvider9;

  private final Provider<Preference<Boolean>> preferenceProvider10;

  private final Provider<Preference<Boolean>> preferenceProvider11;

  private final Provider<Preference<Boolean>> preferenceProvider12;

  private final Provider<Preference<String>> preferenceProvider13;

  private final Provider<Preference<Boolean>> preferenceProvider14;

  private final Provider<BillingSkuFetcher> billingFunctionsProvider;

  private final Provider<BillingManager> billingManagerProvider;

  /**
   * A second F3ErrorFunctions source, kept apart from errorFunctionsProvider: this one fills the
   * fragment's own errorFunctions field, while the first goes to
   * BaseEditFragmentMembersInjector.setErrorFunctions.
   */
  private final Provider<F3ErrorFunctions> errorFunctionsProvider2;

  private final Provider<FeedbackFunctions> feedbackFunctionsProvider;

  private final Provider<UserFeaturesFunctions> userFeaturesFunctionsProvider;

  private final Provider<Preference<String>> preferenceProvider15;

  private final Provider<Preference<Boolean>> preferenceProvider16;

  private final Provider<Preference<Boolean>> preferenceProvider17;

  private final Provider<Preference<String>> preferenceProvider18;

  private final Provider<Preference<Boolean>> preferenceProvider19;

  private final Provider<Preference<Boolean>> preferenceProvider20;

  private final Provider<Preference<Boolean>> preferenceProvider21;

  private final Provider<Preference<Boolean>> preferenceProvider22;

  private final Provider<Preference<Boolean>> preferenceProvider23;

  private final Provider<Preference<Boolean>> preferenceProvider24;

  private final Provider<Preference<Boolean>> preferenceProvider25;

  private final Provider<Preference<Boolean>> preferenceProvider26;

  private final Provider<Preference<Boolean>> preferenceProvider27;

  private final Provider<Preference<Boolean>> preferenceProvider28;

  private final Provider<Preference<Boolean>> preferenceProvider29;

  private final Provider<Preference<Boolean>> preferenceProvider30;

  private final Provider<Preference<Boolean>> preferenceProvider31;

  private final Provider<Preference<Boolean>> preferenceProvider32;

  private final Provider<Preference<Boolean>> preferenceProvider33;

  private final Provider<Preference<Boolean>> preferenceProvider34;

  private final Provider<Preference<Boolean>> preferenceProvider35;

  private final Provider<Preference<Boolean>> preferenceProvider36;

  private final Provider<Preference<Boolean>> preferenceProvider37;

  private final Provider<Preference<String>> preferenceProvider38;

  private final Provider<Preference<String>> preferenceProvider39;

  /**
   * Arguments are matched strictly by position. Most of them are Provider<Preference<Boolean>>, so
   * two arguments in the wrong order still compile and wire one preference into another's field;
   * callers have to keep this exact order.
   */
  public SettingsFragmentMembersInjector(Provider<ObjectWatcher> leakCanaryProvider2,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider2,
      Provider<InMemory<String>> loggedInUserProvider2,
      Provider<InMemory<String>> loggedInUserIdProvider2,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2, Provider<MainNavigator> navigatorProvider2,
      Provider<F3ErrorFunctions> errorFunctionsProvider2,
      Provider<SpotifyFunctions> spotifyFunctionsProvider2, Provider<Uri> profilePhotoUriProvider2,
      Provider<Preference<String>> preferenceProvider2, Provider<Preference<Long>> preferenceProvider3,
      Provider<Picasso> picassoProvider2, Provider<Picasso> picassoProvider3,
      Provider<Preference<Boolean>> preferenceProvider4, Provider<Preference<Boolean>> preferenceProvider5,
      Provider<Preference<Boolean>> preferenceProvider6,
      Provider<Preference<String>> preferenceProvider7,
      Provider<Preference<Boolean>> preferenceProvider8, Provider<Preference<Boolean>> preferenceProvider9, Provider<Preference<Boolean>> preferenceProvider10, Provider<Preference<Boolean>> preferenceProvider11, Provider<Preference<Boolean>> preferenceProvider12, Provider<Preference<Boolean>> preferenceProvider13, Provider<Preference<Boolean>> preferenceProvider14, Provider<Preference<String>> preferenceProvider15, Provider<Preference<Boolean>> preferenceProvider16, Provider<BillingSkuFetcher> billingFunctionsProvider2, Provider<BillingManager> billingManagerProvider2, Provider<F3ErrorFunctions> errorFunctionsProvider3, Provider<FeedbackFunctions> feedbackFunctionsProvider2, Provider<UserFeaturesFunctions> userFeaturesFunctionsProvider2, Provider<Preference<String>> preferenceProvider17, Provider<Preference<Boolean>> preferenceProvider18, Provider<Preference<Boolean>> preferenceProvider19, Provider<Preference<String>> preferenceProvider20, Provider<Preference<Boolean>> preferenceProvider21, Provider<Preference<Boolean>> preferenceProvider22, Provider<Preference<Boolean>> preferenceProvider23, Provider<Preference<Boolean>> preferenceProvider24, Provider<Preference<Boolean>> preferenceProvider25, Provider<Preference<Boolean>> preferenceProvider26, Provider<Preference<Boolean>> preferenceProvider27, Provider<Preference<Boolean>> preferenceProvider28, Provider<Preference<Boolean>> preferenceProvider29, Provider<Preference<Boolean>> preferenceProvider30, Provider<Preference<Boolean>> preferenceProvider31, Provider<Preference<Boolean>> preferenceProvider32, Provider<Preference<Boolean>> preferenceProvider33, Provider<Preference<Boolean>> preferenceProvider34, Provider<Preference<Boolean>> preferenceProvider35, Provider<Preference<Boolean>> preferenceProvider36, Provider<Preference<Boolean>> preferenceProvider37, Provider<Preference<Boolean>> preferenceProvider38, Provider<Preference<Boolean>> preferenceProvider39, Provider<Preference<String>> preferenceProvider40, Provider<Preference<String>> preferenceProvider41) {
    // Only assignments happen here and no get() is called. A provider that fails, or a null
    // provider, is only hit when injectMembers runs, the latter as a NullPointerException.
    this.leakCanaryProvider = leakCanaryProvider2;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider2;
    this.loggedInUserProvider = loggedInUserProvider2;
    this.loggedInUserIdProvider = loggedInUserIdProvider2;
    this.viewModelFactoryProvider = viewModelFactoryProvider2;
    this.navigatorProvider = navigatorProvider2;
    this.errorFunctionsProvider = errorFunctionsProvider2;
    this.spotifyFunctionsProvider = spotifyFunctionsProvider2;
    this.profilePhotoUriProvider = profilePhotoUriProvider2;
    // For the numbered preference fields, parameter names run two ahead of field names:
    // preferenceProvider4 fills preferenceProvider2 and preferenceProvider41 fills
    // preferenceProvider39. The unnumbered field preferenceProvider takes parameter
    // preferenceProvider2, and longPreferenceProvider takes preferenceProvider3.
    this.preferenceProvider = preferenceProvider2;
    this.longPreferenceProvider = preferenceProvider3;
    this.picassoProvider = picassoProvider2;
    this.picassoProvider2 = picassoProvider3;
    this.preferenceProvider2 = preferenceProvider4;
    this.preferenceProvider3 = preferenceProvider5;
    this.preferenceProvider4 = preferenceProvider6;
    this.preferenceProvider5 = preferenceProvider7;
    this.preferenceProvider6 = preferenceProvider8;
    this.preferenceProvider7 = preferenceProvider9;
    this.preferenceProvider8 = preferenceProvider10;
    this.preferenceProvider9 = preferenceProvider11;
    this.preferenceProvider10 = preferenceProvider12;
    this.preferenceProvider11 = preferenceProvider13;
    this.preferenceProvider12 = preferenceProvider14;
    this.preferenceProvider13 = preferenceProvider15;
    this.preferenceProvider14 = preferenceProvider16;
    // The non-preference providers in the middle of the list keep that offset intact:
    // preferenceProvider16 fills preferenceProvider14 above, and preferenceProvider17 fills
    // preferenceProvider15 below.
    this.billingFunctionsProvider = billingFunctionsProvider2;
    this.billingManagerProvider = billingManagerProvider2;
    this.errorFunctionsProvider2 = errorFunctionsProvider3;
    this.feedbackFunctionsProvider = feedbackFunctionsProvider2;
    this.userFeaturesFunctionsProvider = userFeaturesFunctionsProvider2;
    this.preferenceProvider15 = preferenceProvider17;
    this.preferenceProvider16 = preferenceProvider18;
    this.preferenceProvider17 = preferenceProvider19;
    this.preferenceProvider18 = preferenceProvider20;
    this.preferenceProvider19 = preferenceProvider21;
    this.preferenceProvider20 = preferenceProvider22;
    this.preferenceProvider21 = preferenceProvider23;
    this.preferenceProvider22 = preferenceProvider24;
    this.preferenceProvider23 = preferenceProvider25;
    this.preferenceProvider24 = preferenceProvider26;
    this.preferenceProvider25 = preferenceProvider27;
    this.preferenceProvider26 = preferenceProvider28;
    this.preferenceProvider27 = preferenceProvider29;
    this.preferenceProvider28 = preferenceProvider30;
    this.preferenceProvider29 = preferenceProvider31;
    this.preferenceProvider30 = preferenceProvider32;
    this.preferenceProvider31 = preferenceProvider33;
    this.preferenceProvider32 = preferenceProvider34;
    this.preferenceProvider33 = preferenceProvider35;
    this.preferenceProvider34 = preferenceProvider36;
    this.preferenceProvider35 = preferenceProvider37;
    this.preferenceProvider36 = preferenceProvider38;
    this.preferenceProvider37 = preferenceProvider39;
    this.preferenceProvider38 = preferenceProvider40;
    this.preferenceProvider39 = preferenceProvider41;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Base setters run before the fragment's own fields. Each get() is called just as its value is
    // passed, so if one throws, every field later in this method stays unassigned.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, leakCanaryProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    // Both InMemory<String> providers have the same type, so only this order pairs them with the
    // base setters: loggedInUserProvider goes to injectCurrentFragmentClassName and
    // loggedInUserIdProvider goes to injectCurrentScreenName.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, loggedInUserProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, loggedInUserIdProvider.get());
    // setViewModelFactory belongs to BaseViewModelActivityMembersInjector, so changing that
    // method's signature also breaks this injector.
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    // The BaseEditFragmentMembersInjector calls act on the same instance. The MainNavigator from
    // navigatorProvider is passed to setViewStateHolder.
    cool.f3.ui.common.edit.BaseEditFragmentMembersInjector.setViewStateHolder(instance, navigatorProvider.get());
    cool.f3.ui.common.edit.BaseEditFragmentMembersInjector.setErrorFunctions(instance, errorFunctionsProvider.get());
    cool.f3.ui.common.edit.BaseEditFragmentMembersInjector.setSpotifyFunctions(instance, spotifyFunctionsProvider.get());
    cool.f3.ui.common.edit.BaseEditFragmentMembersInjector.setUri(instance, profilePhotoUriProvider.get());
    // Preference handles are injected, not their values, so later writes to a preference stay
    // visible through the same handle. preferenceProvider, preferenceProvider5 and
    // preferenceProvider13 go to setStringPreferenceOne, Two and Three, and preferenceProvider14
    // goes to setFlagEleven.
    cool.f3.ui.common.edit.BaseEditFragmentMembersInjector.setStringPreferenceOne(instance, preferenceProvider.get());
    cool.f3.ui.common.edit.BaseEditFragmentMembersInjector.setLongPreference(instance, longPreferenceProvider.get());
    cool.f3.ui.common.edit.BaseEditFragmentMembersInjector.setAvatarPicasso(instance, picassoProvider.get());
    cool.f3.ui.common.edit.BaseEditFragmentMembersInjector.setPicasso(instance, picassoProvider2.get());
    cool.f3.ui.common.edit.BaseEditFragmentMembersInjector.setStringPreferenceTwo(instance, preferenceProvider5.get());
    cool.f3.ui.common.edit.BaseEditFragmentMembersInjector.setStringPreferenceThree(instance, preferenceProvider13.get());
    cool.f3.ui.common.edit.BaseEditFragmentMembersInjector.setFlagEleven(instance, preferenceProvider14.get());
    // From here on, the fragment's own fields are set through this class's static methods. The
    // BillingSkuFetcher ends up in billingFunctions and the BillingManager in billingManager.
    injectBillingClient(instance, billingFunctionsProvider.get());
    injectBillingStore(instance, billingManagerProvider.get());
    injectF3ErrorFunctions(instance, errorFunctionsProvider2.get());
    injectFeedbackFunctions(instance, feedbackFunctionsProvider.get());
    injectUserFeaturesFunctions(instance, userFeaturesFunctionsProvider.get());
    // For these preference setters, each method name matches the field it writes. The provider
    // number reflects only constructor position; for example, preferenceProvider17 feeds
    // isDirtySettings and preferenceProvider19 feeds isEuBased.
    injectTermsUrl(instance, preferenceProvider15.get());
    injectIsDirtySettings(instance, preferenceProvider17.get());
    injectIsEuBased(instance, preferenceProvider19.get());
    injectSettingsNotificationBffLike(instance, preferenceProvider21.get());
    injectSettingsNotificationBffMatch(instance, preferenceProvider23.get());
    injectSettingsNotificationChatMessages(instance, preferenceProvider26.get());
    injectSettingsNotificationFollowers(instance, preferenceProvider27.get());
    injectSettingsNotificationLikes(instance, preferenceProvider28.get());
    injectSettingsNotificationInAppVibration(instance, preferenceProvider31.get());
    // The static setters in this class only assign, so their order among themselves matters only
    // for which fields remain unset if a provider throws.
    injectFeedbackUrl(instance, preferenceProvider38.get());
  }

  /**
   * Public and static so that code holding a SettingsFragment can set this single field without
   * building the whole injector. The field is written directly, so termsUrl has to stay visible to
   * this package.
   */
  public static void injectTermsUrl(SettingsFragment instance, Preference<String> termsUrl) {
    instance.termsUrl = termsUrl;
  }

  /**
   * Plain assignment with no null check: a null argument leaves userFeaturesFunctions null until
   * it is set again.
   */
  public static void injectUserFeaturesFunctions(SettingsFragment instance,
      UserFeaturesFunctions userFeaturesFunctions) {
    instance.userFeaturesFunctions = userFeaturesFunctions;
  }

  /**
   * Stores the BillingSkuFetcher in the fragment's billingFunctions field; injectMembers passes
   * the value from billingFunctionsProvider.
   */
  public static void injectBillingClient(SettingsFragment instance,
      BillingSkuFetcher billingFunctions) {
    instance.billingFunctions = billingFunctions;
  }

  /**
   * Overwrites any earlier billingManager, so calling it twice keeps the last value.
   */
  public static void injectBillingStore(SettingsFragment instance, BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  /**
   * Sets the fragment's own errorFunctions field from errorFunctionsProvider2, separately from
   * whatever BaseEditFragmentMembersInjector.setErrorFunctions sets.
   */
  public static void injectF3ErrorFunctions(SettingsFragment instance,
      F3ErrorFunctions errorFunctions) {
    instance.errorFunctions = errorFunctions;
  }

  /**
   * Called from injectMembers with feedbackFunctionsProvider's value; a direct field write.
   */
  public static void injectFeedbackFunctions(SettingsFragment instance,
      FeedbackFunctions feedbackFunctions) {
    instance.feedbackFunctions = feedbackFunctions;
  }

  /**
   * Like termsUrl, this stores a Preference<String> handle, so the fragment sees whatever URL is
   * stored when it calls get() on it, not the value at injection time.
   */
  public static void injectFeedbackUrl(SettingsFragment instance, Preference<String> feedbackUrl) {
    instance.feedbackUrl = feedbackUrl;
  }

  /**
   * injectMembers fills isDirtySettings from preferenceProvider17, the nineteenth constructor
   * preference parameter.
   */
  public static void injectIsDirtySettings(SettingsFragment instance,
      Preference<Boolean> isDirtySettings) {
    instance.isDirtySettings = isDirtySettings;
  }

  /**
   * Filled from preferenceProvider19, which holds the constructor's preferenceProvider21 argument.
   */
  public static void injectIsEuBased(SettingsFragment instance, Preference<Boolean> isEuBased) {
    instance.isEuBased = isEuBased;
  }

  /**
   * Each notification setter stores one Preference<Boolean> from its own provider: BffLike from
   * preferenceProvider21, BffMatch from 23, ChatMessages from 26, Followers from 27, Likes from 28
   * and InAppVibration from 31.
   */
  public static void injectSettingsNotificationBffLike(SettingsFragment instance,
      Preference<Boolean> settingsNotificationBffLike) {
    instance.settingsNotificationBffLike = settingsNotificationBffLike;
  }

  public static void injectSettingsNotificationBffMatch(SettingsFragment instance,
      Preference<Boolean> settingsNotificationBffMatch) {
    instance.settingsNotificationBffMatch = settingsNotificationBffMatch;
  }

  /**
   * Same shape as the other notification setters: a direct write of the handle, with null stored
   * as given.
   */
  public static void injectSettingsNotificationChatMessages(SettingsFragment instance,
      Preference<Boolean> settingsNotificationChatMessages) {
    instance.settingsNotificationChatMessages = settingsNotificationChatMessages;
  }

  public static void injectSettingsNotificationFollowers(SettingsFragment instance,
      Preference<Boolean> settingsNotificationFollowers) {
    instance.settingsNotificationFollowers = settingsNotificationFollowers;
  }

  public static void injectSettingsNotificationLikes(SettingsFragment instance,
      Preference<Boolean> settingsNotificationLikes) {
    instance.settingsNotificationLikes = settingsNotificationLikes;
  }

  /**
   * The last notification setter that injectMembers calls; it receives preferenceProvider31's
   * value.
   */
  public static void injectSettingsNotificationInAppVibration(SettingsFragment instance,
      Preference<Boolean> settingsNotificationInAppVibration) {
    instance.settingsNotificationInAppVibration = settingsNotificationInAppVibration;
  }

}
