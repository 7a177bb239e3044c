/*
 * Injects a PlusFragment through thirteen providers kept since construction. Each injectMembers
 * call reads every provider once. Four values go to the shared bottom-sheet helpers. The billing
 * manager, the alert flag, the Integer, Boolean and String preferences, and four SKU-detail
 * preferences are assigned through this class's static setters. Four of those preferences share
 * one type, and two in-memory string stores share another, so constructor argument order, not
 * type, decides which value reaches each field.
 */
package cool.f3.ui.plus;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.data.billing.Billing;
import cool.app.data.billing.BillingManager;

import dagger.MembersInjector;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class PlusSkuMembersInjector implements MembersInjector<PlusFragment> {
  private final Provider<ObjectWatcher> watcher;

  private final Provider<AnalyticsFunctions> analytics;

  private final Provider<InMemory<String>> stringStore;

  /**
   * The first InMemory<String> feeds the current fragment class name and this one the current
   * screen name. Both have the same type, so their positions in the constructor must not be
   * swapped.
   */
  private final Provider<InMemory<String>> secondaryStringStore;

  private final Provider<BillingManager> billingManager;

  private final Provider<InMemory<AtomicBoolean>> atomicFlag;

  /**
   * The Integer preference becomes bffSuperRequestFreeCount, the same field name the other Plus
   * injectors fill.
   */
  private final Provider<Preference<Integer>> intPreference;

  /**
   * Here the Boolean preference feeds f3Plus1YearOptionEnabled, whereas in
   * PlusPaymentMembersInjector a Boolean preference becomes yooKassaIsEnabled. Do not copy wiring
   * between the two by type alone.
   */
  private final Provider<Preference<Boolean>> booleanPreference;

  /**
   * Position maps to field. skuPreference becomes f3Plus1MonthSubscriptionSkuDetails,
   * secondSkuPreference becomes f3Plus1WeekSubscriptionSkuDetails, thirdSkuPreference becomes
   * f3Plus1YearSubscriptionSkuDetails, and fourthSkuPreference becomes
   * f3Plus3MonthsSubscriptionSkuDetails. The ordinal follows constructor order, not period length,
   * so a swap compiles but attaches one tier's details to another tier's field.
   */
  private final Provider<Preference<Billing.SkuDetails>> skuPreference;

  private final Provider<Preference<Billing.SkuDetails>> secondSkuPreference;

  private final Provider<Preference<Billing.SkuDetails>> thirdSkuPreference;

  private final Provider<Preference<Billing.SkuDetails>> fourthSkuPreference;

  private final Provider<Preference<String>> stringPreference;

  public PlusSkuMembersInjector(Provider<ObjectWatcher> watcher, Provider<AnalyticsFunctions> analytics,
      Provider<InMemory<String>> stringStore, Provider<InMemory<String>> secondaryStringStore,
      Provider<BillingManager> billingManager, Provider<InMemory<AtomicBoolean>> atomicFlag,
      Provider<Preference<Integer>> intPreference,
      Provider<Preference<Boolean>> booleanPreference,
      Provider<Preference<Billing.SkuDetails>> skuPreference,
      Provider<Preference<Billing.SkuDetails>> secondSkuPreference,
      Provider<Preference<Billing.SkuDetails>> thirdSkuPreference,
      Provider<Preference<Billing.SkuDetails>> fourthSkuPreference,
      Provider<Preference<String>> stringPreference) {
    this.watcher = watcher;
    this.analytics = analytics;
    this.stringStore = stringStore;
    this.secondaryStringStore = secondaryStringStore;
    this.billingManager = billingManager;
    this.atomicFlag = atomicFlag;
    this.intPreference = intPreference;
    this.booleanPreference = booleanPreference;
    this.skuPreference = skuPreference;
    this.secondSkuPreference = secondSkuPreference;
    this.thirdSkuPreference = thirdSkuPreference;
    this.fourthSkuPreference = fourthSkuPreference;
    this.stringPreference = stringPreference;
  }

  /**
   * Every setter only assigns and reads nothing, so the order only matters if a get() throws or
   * has side effects. A throw at any step leaves the earlier fields set and the later ones, down
   * to userGender, unassigned.
   */
  @Override
  public void injectMembers(PlusFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, watcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analytics.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringStore.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondaryStringStore.get());
    injectBillingManager(instance, billingManager.get());
    injectAtomicFlag(instance, atomicFlag.get());
    injectIntPreference(instance, intPreference.get());
    injectBooleanPreference(instance, booleanPreference.get());
    injectSkuPreference(instance, skuPreference.get());
    injectSecondSkuPreference(instance, secondSkuPreference.get());
    injectThirdSkuPreference(instance, thirdSkuPreference.get());
    injectFourthSkuPreference(instance, fourthSkuPreference.get());
    injectStringPreference(instance, stringPreference.get());
  }

  /**
   * This is a separate setter from PlusPaymentMembersInjector.injectAtomicFlag, typed for
   * PlusFragment. It stores the holder without touching the flag inside.
   */
  public static void injectAtomicFlag(PlusFragment instance,
      InMemory<AtomicBoolean> alertIsShownState) {
    instance.alertIsShownState = alertIsShownState;
  }

  public static void injectIntPreference(PlusFragment instance,
      Preference<Integer> bffSuperRequestFreeCount) {
    instance.bffSuperRequestFreeCount = bffSuperRequestFreeCount;
  }

  public static void injectBillingManager(PlusFragment instance, BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectSkuPreference(PlusFragment instance,
      Preference<Billing.SkuDetails> f3Plus1MonthSubscriptionSkuDetails) {
    instance.f3Plus1MonthSubscriptionSkuDetails = f3Plus1MonthSubscriptionSkuDetails;
  }

  public static void injectSecondSkuPreference(PlusFragment instance,
      Preference<Billing.SkuDetails> f3Plus1WeekSubscriptionSkuDetails) {
    instance.f3Plus1WeekSubscriptionSkuDetails = f3Plus1WeekSubscriptionSkuDetails;
  }

  public static void injectBooleanPreference(PlusFragment instance,
      Preference<Boolean> f3Plus1YearOptionEnabled) {
    instance.f3Plus1YearOptionEnabled = f3Plus1YearOptionEnabled;
  }

  public static void injectThirdSkuPreference(PlusFragment instance,
      Preference<Billing.SkuDetails> f3Plus1YearSubscriptionSkuDetails) {
    instance.f3Plus1YearSubscriptionSkuDetails = f3Plus1YearSubscriptionSkuDetails;
  }

  /**
   * The fourth SKU provider goes to the three-month field, not to a fourth period in sequence.
   */
  public static void injectFourthSkuPreference(PlusFragment instance,
      Preference<Billing.SkuDetails> f3Plus3MonthsSubscriptionSkuDetails) {
    instance.f3Plus3MonthsSubscriptionSkuDetails = f3Plus3MonthsSubscriptionSkuDetails;
  }

  public static void injectStringPreference(PlusFragment instance, Preference<String> userGender) {
    instance.userGender = userGender;
  }
}
