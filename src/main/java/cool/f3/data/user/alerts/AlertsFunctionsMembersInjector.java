/*
 * Fills the dependencies of an AlertsFunctions that already exists: injectMembers reads twenty
 * providers in a fixed order and hands each value to a static method that assigns one field
 * directly. The static methods take the value itself rather than a provider, which lets
 * AlertsFunctionsFactory reuse them on an instance it has just constructed. These assignments
 * write instance fields by name from another class, so those AlertsFunctions fields must not be
 * private and must keep these names and types. The injector holds only its providers; what changes
 * is the target's state.
 */
package cool.f3.data.user.alerts;

import cool.f3.data.api.ApiFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsFunctionsMembersInjector implements MembersInjector<AlertsFunctions> {
  /**
   * Provider for the one non-preference dependency, which is written into apiFunctions.
   */
  private final Provider<ApiFunctions> apiFunctionsProvider;

  /**
   * From here through profilePhotoRemovedProvider, eighteen providers share one type, so the
   * field, the parameter and the call position alone decide which preference goes where.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> bffIntroductionProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> completeProfileProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> connectFacebookProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> connectFacebookBottomMenuProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> dailyTopicProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> f3PlusProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> f3Plus1YearTrialProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> f3PlusDiscountProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> f3PlusTrialProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> f3V2Provider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> addLinkToInstagramBioProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> rateAppProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> setGenderProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> setZodiacSignProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> shareCodeProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> shareToGetBffUnlocksProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> abuseTutorialProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> profilePhotoRemovedProvider;

  /**
   * It is typed Preference<Boolean>, so the compiler would reject it in a String slot, and a
   * String preference in its slot.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> isDirtyAlertsProvider;

  /**
   * Stores the twenty providers as given, without null checks. Swapped arguments of the shared
   * String-preference type still compile and silently cross-wire alert states.
   */
  public AlertsFunctionsMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> bffIntroductionProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> completeProfileProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> connectFacebookProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> connectFacebookBottomMenuProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> dailyTopicProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> f3PlusProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> f3Plus1YearTrialProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> f3PlusDiscountProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> f3PlusTrialProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> f3V2Provider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> addLinkToInstagramBioProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> rateAppProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> setGenderProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> setZodiacSignProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> shareCodeProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> shareToGetBffUnlocksProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> abuseTutorialProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> profilePhotoRemovedProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> isDirtyAlertsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.bffIntroductionProvider = bffIntroductionProvider;
    this.completeProfileProvider = completeProfileProvider;
    this.connectFacebookProvider = connectFacebookProvider;
    this.connectFacebookBottomMenuProvider = connectFacebookBottomMenuProvider;
    this.dailyTopicProvider = dailyTopicProvider;
    this.f3PlusProvider = f3PlusProvider;
    this.f3Plus1YearTrialProvider = f3Plus1YearTrialProvider;
    this.f3PlusDiscountProvider = f3PlusDiscountProvider;
    this.f3PlusTrialProvider = f3PlusTrialProvider;
    this.f3V2Provider = f3V2Provider;
    this.addLinkToInstagramBioProvider = addLinkToInstagramBioProvider;
    this.rateAppProvider = rateAppProvider;
    this.setGenderProvider = setGenderProvider;
    this.setZodiacSignProvider = setZodiacSignProvider;
    this.shareCodeProvider = shareCodeProvider;
    this.shareToGetBffUnlocksProvider = shareToGetBffUnlocksProvider;
    this.abuseTutorialProvider = abuseTutorialProvider;
    this.profilePhotoRemovedProvider = profilePhotoRemovedProvider;
    this.isDirtyAlertsProvider = isDirtyAlertsProvider;
  }

  @Override
  public void injectMembers(AlertsFunctions instance) {
    // apiFunctions is set first and isDirtyAlerts last; the order matters only when a provider
    // fails midway.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectAlertStateBffIntroduction(instance, bffIntroductionProvider.get());
    injectAlertStateCompleteProfile(instance, completeProfileProvider.get());
    injectAlertStateConnectFacebook(instance, connectFacebookProvider.get());
    injectAlertStateConnectFacebookBottomMenu(instance, connectFacebookBottomMenuProvider.get());
    injectAlertStateDailyTopic(instance, dailyTopicProvider.get());
    injectAlertStateF3Plus(instance, f3PlusProvider.get());
    injectAlertStateF3Plus1YearTrial(instance, f3Plus1YearTrialProvider.get());
    injectAlertStateF3PlusDiscount(instance, f3PlusDiscountProvider.get());
    injectAlertStateF3PlusTrial(instance, f3PlusTrialProvider.get());
    injectAlertStateF3V2(instance, f3V2Provider.get());
    injectAlertStateAddLinkToInstagramBio(instance, addLinkToInstagramBioProvider.get());
    injectAlertStateRateApp(instance, rateAppProvider.get());
    injectAlertStateSetGender(instance, setGenderProvider.get());
    injectAlertStateSetZodiacSign(instance, setZodiacSignProvider.get());
    injectAlertStateShareCode(instance, shareCodeProvider.get());
    injectAlertStateShareToGetBFFUnlocks(instance, shareToGetBffUnlocksProvider.get());
    injectAlertStateAbuseTutorial(instance, abuseTutorialProvider.get());
    injectAlertStateProfilePhotoRemoved(instance, profilePhotoRemovedProvider.get());
    injectIsDirtyAlerts(instance, isDirtyAlertsProvider.get());
  }

  /**
   * Assigns directly to the field with no null check, so a null argument is stored as null.
   */
  public static void injectApiFunctions(AlertsFunctions instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  /**
   * A plain field write; AlertsFunctionsFactory.get() calls this with the value from its
   * bffIntroductionProvider.
   */
  public static void injectAlertStateBffIntroduction(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateBffIntroduction) {
    instance.alertStateBffIntroduction = alertStateBffIntroduction;
  }

  /**
   * Writes alertStateCompleteProfile; the field keeps a reference to the very preference object
   * passed in.
   */
  public static void injectAlertStateCompleteProfile(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateCompleteProfile) {
    instance.alertStateCompleteProfile = alertStateCompleteProfile;
  }

  /**
   * Sets alertStateConnectFacebook, a field separate from the bottom-menu one handled just below.
   */
  public static void injectAlertStateConnectFacebook(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateConnectFacebook) {
    instance.alertStateConnectFacebook = alertStateConnectFacebook;
  }

  /**
   * Sets the bottom-menu connect-Facebook state. Mixing it up with injectAlertStateConnectFacebook
   * would not be caught, since both take Preference<String>.
   */
  public static void injectAlertStateConnectFacebookBottomMenu(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateConnectFacebookBottomMenu) {
    instance.alertStateConnectFacebookBottomMenu = alertStateConnectFacebookBottomMenu;
  }

  /**
   * Stores the daily-topic preference, replacing any earlier value in the field.
   */
  public static void injectAlertStateDailyTopic(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateDailyTopic) {
    instance.alertStateDailyTopic = alertStateDailyTopic;
  }

  /**
   * Assigns alertStateF3Plus; the trial, one-year-trial and discount variants each have their own
   * field and setter.
   */
  public static void injectAlertStateF3Plus(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateF3Plus) {
    instance.alertStateF3Plus = alertStateF3Plus;
  }

  /**
   * The parameter and the field use the 1Year spelling, matching the factory, while the module
   * method uses OneYear.
   */
  public static void injectAlertStateF3Plus1YearTrial(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateF3Plus1YearTrial) {
    instance.alertStateF3Plus1YearTrial = alertStateF3Plus1YearTrial;
  }

  /**
   * Replaces alertStateF3PlusDiscount with the given preference, null included.
   */
  public static void injectAlertStateF3PlusDiscount(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateF3PlusDiscount) {
    instance.alertStateF3PlusDiscount = alertStateF3PlusDiscount;
  }

  /**
   * Sets alertStateF3PlusTrial, which is distinct from alertStateF3Plus1YearTrial despite the
   * shared prefix.
   */
  public static void injectAlertStateF3PlusTrial(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateF3PlusTrial) {
    instance.alertStateF3PlusTrial = alertStateF3PlusTrial;
  }

  /**
   * Stores the F3V2 alert-state preference as given.
   */
  public static void injectAlertStateF3V2(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateF3V2) {
    instance.alertStateF3V2 = alertStateF3V2;
  }

  /**
   * Assigns alertStateAddLinkToInstagramBio from the argument; the injector never looks at the
   * preference's contents.
   */
  public static void injectAlertStateAddLinkToInstagramBio(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateAddLinkToInstagramBio) {
    instance.alertStateAddLinkToInstagramBio = alertStateAddLinkToInstagramBio;
  }

  /**
   * Stores the rate-app preference; the stored value is neither read nor written here.
   */
  public static void injectAlertStateRateApp(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateRateApp) {
    instance.alertStateRateApp = alertStateRateApp;
  }

  /**
   * Writes alertStateSetGender; like the other setters, it returns nothing and touches only one
   * field.
   */
  public static void injectAlertStateSetGender(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateSetGender) {
    instance.alertStateSetGender = alertStateSetGender;
  }

  /**
   * Assigns alertStateSetZodiacSign directly from the argument, overwriting whatever reference it
   * held.
   */
  public static void injectAlertStateSetZodiacSign(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateSetZodiacSign) {
    instance.alertStateSetZodiacSign = alertStateSetZodiacSign;
  }

  /**
   * Sets alertStateShareCode to the given reference.
   */
  public static void injectAlertStateShareCode(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateShareCode) {
    instance.alertStateShareCode = alertStateShareCode;
  }

  /**
   * The method and the field spell BFF in capitals while the provider is named
   * shareToGetBffUnlocksProvider. The field name must stay as it is for this assignment to
   * compile.
   */
  public static void injectAlertStateShareToGetBFFUnlocks(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateShareToGetBFFUnlocks) {
    instance.alertStateShareToGetBFFUnlocks = alertStateShareToGetBFFUnlocks;
  }

  /**
   * Stores the abuse-tutorial preference in alertStateAbuseTutorial.
   */
  public static void injectAlertStateAbuseTutorial(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateAbuseTutorial) {
    instance.alertStateAbuseTutorial = alertStateAbuseTutorial;
  }

  /**
   * Sets alertStateProfilePhotoRemoved, the last of the eighteen String-preference fields.
   */
  public static void injectAlertStateProfilePhotoRemoved(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> alertStateProfilePhotoRemoved) {
    instance.alertStateProfilePhotoRemoved = alertStateProfilePhotoRemoved;
  }

  /**
   * The only setter that takes Preference<Boolean>. It fills isDirtyAlerts, which injectMembers
   * assigns last.
   */
  public static void injectIsDirtyAlerts(AlertsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> isDirtyAlerts) {
    instance.isDirtyAlerts = isDirtyAlerts;
  }
}
