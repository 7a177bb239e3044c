/*
 * Fills the dependency fields of a SignupFragment through dagger's MembersInjector interface. The
 * constructor stores one Provider per dependency without resolving any of them. Each call to
 * injectMembers then calls get() on the providers it needs and hands each value to a public static
 * setter that assigns exactly one field of the fragment. Because get() runs on every injection,
 * whether two fragments receive the same preference or navigator object depends on how those
 * providers are bound, not on this class.
 */
package cool.f3.ui.plus.signup;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.app.data.billing.Billing;
import cool.app.data.billing.BillingManager;
import cool.f3.data.billing.yoo_kassa.YooKassaFunctions;
import cool.f3.data.user.alerts.AlertsFunctions;
import cool.f3.ui.common.MainNavigator;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import dagger.MembersInjector;
import leakcanary.ObjectWatcher;

public final class SignupMembersInjector implements MembersInjector<SignupFragment> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> stringHolderProvider;

  private final Provider<InMemory<String>> messageHolderProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<YooKassaFunctions> yooKassaFunctionsProvider;

  private final Provider<InMemory<AtomicBoolean>> atomicFlagHolderProvider;

  private final Provider<Preference<String>> stringPreferenceProvider;

  private final Provider<Preference<Boolean>> booleanPreferenceProvider;

  private final Provider<Preference<Integer>> intPreferenceProvider;

  private final Provider<AlertsFunctions> alertsFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<MainNavigator> activityNavigatorProvider;

  /**
   * Has the same type as stringPreferenceProvider, so the compiler cannot tell the two apart. Only
   * this one is passed on to alertStateF3Plus1YearTrial, and swapping the matching constructor
   * arguments would still compile but inject the other string preference.
   */
  private final Provider<Preference<String>> secondaryStringPreferenceProvider;

  private final Provider<Preference<Billing.SkuDetails>> skuDetailsPreferenceProvider;

  private final Provider<Preference<Billing.YooKassaProduct>> yooKassaProductPreferenceProvider;

  /**
   * Callers must pass arguments in exactly this order. Several parameters share a type (two
   * Provider<InMemory<String>> and two Provider<Preference<String>>), so a misplaced argument is
   * not a compile error and only shows up as the wrong value in a field.
   */
  public SignupMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringHolderProvider,
      Provider<InMemory<String>> messageHolderProvider, Provider<BillingManager> billingManagerProvider,
      Provider<YooKassaFunctions> yooKassaFunctionsProvider,
      Provider<InMemory<AtomicBoolean>> atomicFlagHolderProvider,
      Provider<Preference<String>> stringPreferenceProvider,
      Provider<Preference<Boolean>> booleanPreferenceProvider,
      Provider<Preference<Integer>> intPreferenceProvider,
      Provider<AlertsFunctions> alertsFunctionsProvider, Provider<ApiFunctions> apiFunctionsProvider,
      Provider<MainNavigator> activityNavigatorProvider,
      Provider<Preference<String>> secondaryStringPreferenceProvider,
      Provider<Preference<Billing.SkuDetails>> skuDetailsPreferenceProvider,
      Provider<Preference<Billing.YooKassaProduct>> yooKassaProductPreferenceProvider) {
    this.refWatcher = refWatcher;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringHolderProvider = stringHolderProvider;
    this.messageHolderProvider = messageHolderProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.yooKassaFunctionsProvider = yooKassaFunctionsProvider;
    this.atomicFlagHolderProvider = atomicFlagHolderProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
    this.booleanPreferenceProvider = booleanPreferenceProvider;
    this.intPreferenceProvider = intPreferenceProvider;
    this.alertsFunctionsProvider = alertsFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.secondaryStringPreferenceProvider = secondaryStringPreferenceProvider;
    this.skuDetailsPreferenceProvider = skuDetailsPreferenceProvider;
    this.yooKassaProductPreferenceProvider = yooKassaProductPreferenceProvider;
  }

  /**
   * Assigns each get() result straight to the fragment with no null check, so whatever a provider
   * returns, null included, ends up in the field. The six setters write six different fields, so
   * their order does not affect the result. Injecting the same fragment twice overwrites every
   * field with fresh get() results.
   */
  @Override
  public void injectMembers(SignupFragment instance) {
    injectAlertStateF3Plus1YearTrial(instance, secondaryStringPreferenceProvider.get());
    injectAlertsFunctions(instance, alertsFunctionsProvider.get());
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Plus1YearWithTrialSubscriptionSkuDetails(instance, skuDetailsPreferenceProvider.get());
    injectNavigationController(instance, activityNavigatorProvider.get());
    injectYooKassa1YearTrialSubscription(instance, yooKassaProductPreferenceProvider.get());
  }

  /**
   * Writes the field directly rather than through a method on the fragment, so
   * alertStateF3Plus1YearTrial must stay visible from this package. Making it private or renaming
   * it breaks this method, and the same holds for each setter below and the field it writes.
   */
  public static void injectAlertStateF3Plus1YearTrial(SignupFragment instance,
      Preference<String> alertStateF3Plus1YearTrial) {
    instance.alertStateF3Plus1YearTrial = alertStateF3Plus1YearTrial;
  }

  public static void injectAlertsFunctions(SignupFragment instance,
      AlertsFunctions alertsFunctions) {
    instance.alertsFunctions = alertsFunctions;
  }

  public static void injectApiFunctions(SignupFragment instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  /**
   * In injectMembers this receives the value from skuDetailsPreferenceProvider, the only
   * Preference<Billing.SkuDetails> provider this class holds.
   */
  public static void injectF3Plus1YearWithTrialSubscriptionSkuDetails(SignupFragment instance,
      Preference<Billing.SkuDetails> f3Plus1YearWithTrialSubscriptionSkuDetails) {
    instance.f3Plus1YearWithTrialSubscriptionSkuDetails = f3Plus1YearWithTrialSubscriptionSkuDetails;
  }

  public static void injectNavigationController(SignupFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectYooKassa1YearTrialSubscription(SignupFragment instance,
      Preference<Billing.YooKassaProduct> yooKassa1YearTrialSubscription) {
    instance.yooKassa1YearTrialSubscription = yooKassa1YearTrialSubscription;
  }
}
