/*
 * Creates a ready AlertsFunctions. get() builds an empty instance with the no-argument
 * constructor, then fills its twenty dependencies one after another through the static setters of
 * AlertsFunctionsMembersInjector: an ApiFunctions, eighteen Preference<String> alert states and
 * one Preference<Boolean> dirty flag. The providers are stored at construction and read only
 * inside get(), so each get() pulls fresh values from them and returns a new AlertsFunctions. The
 * injection order matches AlertsFunctionsMembersInjector.injectMembers, so a field added to
 * AlertsFunctions must be added in both places.
 */
package cool.f3.data.user.alerts;

import cool.f3.data.api.ApiFunctions;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertsFunctionsFactory implements Factory<AlertsFunctions> {
  /**
   * Supplies the ApiFunctions that get() assigns first; it is the only dependency that is not a
   * preference.
   */
  private final Provider<ApiFunctions> apiFunctionsProvider;

  /**
   * This provider and the next seventeen share the type Provider<Preference<String>>, so only
   * their position in the constructor tells them apart.
   */
  private final Provider<Preference<String>> bffIntroductionProvider;

  private final Provider<Preference<String>> completeProfileProvider;

  private final Provider<Preference<String>> connectFacebookProvider;

  private final Provider<Preference<String>> connectFacebookBottomMenuProvider;

  private final Provider<Preference<String>> dailyTopicProvider;

  private final Provider<Preference<String>> f3PlusProvider;

  private final Provider<Preference<String>> f3Plus1YearTrialProvider;

  private final Provider<Preference<String>> f3PlusDiscountProvider;

  private final Provider<Preference<String>> f3PlusTrialProvider;

  private final Provider<Preference<String>> f3V2Provider;

  private final Provider<Preference<String>> addLinkToInstagramBioProvider;

  private final Provider<Preference<String>> rateAppProvider;

  private final Provider<Preference<String>> setGenderProvider;

  private final Provider<Preference<String>> setZodiacSignProvider;

  private final Provider<Preference<String>> shareCodeProvider;

  private final Provider<Preference<String>> shareToGetBffUnlocksProvider;

  private final Provider<Preference<String>> abuseTutorialProvider;

  private final Provider<Preference<String>> profilePhotoRemovedProvider;

  /**
   * The only Boolean preference; its value ends up in the isDirtyAlerts field.
   */
  private final Provider<Preference<Boolean>> isDirtyAlertsProvider;

  /**
   * Arguments are stored without checks. Because eighteen of them have the same type, swapping two
   * still compiles but wires one alert state's preference into another's field.
   */
  public AlertsFunctionsFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<Preference<String>> bffIntroductionProvider,
      Provider<Preference<String>> completeProfileProvider,
      Provider<Preference<String>> connectFacebookProvider,
      Provider<Preference<String>> connectFacebookBottomMenuProvider,
      Provider<Preference<String>> dailyTopicProvider,
      Provider<Preference<String>> f3PlusProvider,
      Provider<Preference<String>> f3Plus1YearTrialProvider,
      Provider<Preference<String>> f3PlusDiscountProvider,
      Provider<Preference<String>> f3PlusTrialProvider, Provider<Preference<String>> f3V2Provider,
      Provider<Preference<String>> addLinkToInstagramBioProvider,
      Provider<Preference<String>> rateAppProvider, Provider<Preference<String>> setGenderProvider,
      Provider<Preference<String>> setZodiacSignProvider,
      Provider<Preference<String>> shareCodeProvider,
      Provider<Preference<String>> shareToGetBffUnlocksProvider,
      Provider<Preference<String>> abuseTutorialProvider,
      Provider<Preference<String>> profilePhotoRemovedProvider,
      Provider<Preference<Boolean>> isDirtyAlertsProvider) {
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

  /**
   * Builds a new object on every call; nothing here caches the result or checks the fetched values
   * for null.
   */
  @Override
  public AlertsFunctions get() {
    // The instance exists before any dependency is fetched. If a provider's get() throws partway,
    // this half-filled object is dropped and never returned.
    AlertsFunctions instance = newInstance();
    // Each line calls a provider once and stores the result straight into a non-private field
    // through the injector's static method.
    AlertsFunctionsMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateBffIntroduction(instance, bffIntroductionProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateCompleteProfile(instance, completeProfileProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateConnectFacebook(instance, connectFacebookProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateConnectFacebookBottomMenu(instance, connectFacebookBottomMenuProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateDailyTopic(instance, dailyTopicProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateF3Plus(instance, f3PlusProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateF3Plus1YearTrial(instance, f3Plus1YearTrialProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateF3PlusDiscount(instance, f3PlusDiscountProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateF3PlusTrial(instance, f3PlusTrialProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateF3V2(instance, f3V2Provider.get());
    AlertsFunctionsMembersInjector.injectAlertStateAddLinkToInstagramBio(instance, addLinkToInstagramBioProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateRateApp(instance, rateAppProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateSetGender(instance, setGenderProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateSetZodiacSign(instance, setZodiacSignProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateShareCode(instance, shareCodeProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateShareToGetBFFUnlocks(instance, shareToGetBffUnlocksProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateAbuseTutorial(instance, abuseTutorialProvider.get());
    AlertsFunctionsMembersInjector.injectAlertStateProfilePhotoRemoved(instance, profilePhotoRemovedProvider.get());
    // After this line all twenty fields are set. Nothing reads them here, so the order matters
    // only when a provider fails.
    AlertsFunctionsMembersInjector.injectIsDirtyAlerts(instance, isDirtyAlertsProvider.get());
    return instance;
  }

  /**
   * Returns an AlertsFunctions from its no-argument constructor with none of this factory's twenty
   * assignments applied; get() uses it as the starting point.
   */
  public static AlertsFunctions newInstance() {
    return new AlertsFunctions();
  }
}
