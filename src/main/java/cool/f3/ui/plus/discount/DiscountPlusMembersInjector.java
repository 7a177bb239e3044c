/*
 * Injects a DiscountOfferFragment from twelve providers held by the constructor. Each
 * injectMembers call reads every provider once and fills the four bottom-sheet base fields through
 * the shared helpers. It then reuses PlusPaymentMembersInjector's six setters for billing,
 * YooKassa, the alert flag and three preferences, and sets only the two discount fields itself.
 * Those reused setters take a PlusSlidesFragment, so the calls depend on DiscountOfferFragment
 * being assignable to that type.
 */
package cool.f3.ui.plus.discount;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.data.billing.Billing;
import cool.app.data.billing.BillingManager;
import cool.f3.data.billing.yoo_kassa.YooKassaFunctions;

import dagger.MembersInjector;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class DiscountPlusMembersInjector implements MembersInjector<DiscountOfferFragment> {
  private final Provider<ObjectWatcher> watcher;

  private final Provider<AnalyticsFunctions> analytics;

  private final Provider<InMemory<String>> stringStore;

  /**
   * Like the other bottom-sheet injectors, the first InMemory<String> is the current fragment
   * class name and this one the current screen name. Their identical types make argument order the
   * only guard.
   */
  private final Provider<InMemory<String>> secondaryStringStore;

  private final Provider<BillingManager> billingManager;

  private final Provider<YooKassaFunctions> yooKassaFunctions;

  private final Provider<InMemory<AtomicBoolean>> atomicFlag;

  /**
   * Each of the String, Boolean and Integer preferences is the only one of its type here. The
   * reused setters send them to userGender, yooKassaIsEnabled and bffSuperRequestFreeCount
   * respectively.
   */
  private final Provider<Preference<String>> stringPreference;

  private final Provider<Preference<Boolean>> booleanPreference;

  private final Provider<Preference<Integer>> intPreference;

  private final Provider<Preference<Billing.SkuDetails>> skuPreference;

  private final Provider<Preference<Billing.YooKassaProduct>> yooKassaPreference;

  public DiscountPlusMembersInjector(Provider<ObjectWatcher> watcher,
      Provider<AnalyticsFunctions> analytics, Provider<InMemory<String>> stringStore,
      Provider<InMemory<String>> secondaryStringStore, Provider<BillingManager> billingManager,
      Provider<YooKassaFunctions> yooKassaFunctions,
      Provider<InMemory<AtomicBoolean>> atomicFlag,
      Provider<Preference<String>> stringPreference,
      Provider<Preference<Boolean>> booleanPreference,
      Provider<Preference<Integer>> intPreference,
      Provider<Preference<Billing.SkuDetails>> skuPreference,
      Provider<Preference<Billing.YooKassaProduct>> yooKassaPreference) {
    this.watcher = watcher;
    this.analytics = analytics;
    this.stringStore = stringStore;
    this.secondaryStringStore = secondaryStringStore;
    this.billingManager = billingManager;
    this.yooKassaFunctions = yooKassaFunctions;
    this.atomicFlag = atomicFlag;
    this.stringPreference = stringPreference;
    this.booleanPreference = booleanPreference;
    this.intPreference = intPreference;
    this.skuPreference = skuPreference;
    this.yooKassaPreference = yooKassaPreference;
  }

  @Override
  public void injectMembers(DiscountOfferFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, watcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analytics.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringStore.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondaryStringStore.get());
    // Because these setters live in PlusPaymentMembersInjector, retargeting one of them there also
    // changes what is written on this fragment.
    cool.f3.ui.plus.PlusPaymentMembersInjector.injectBillingManager(instance, billingManager.get());
    cool.f3.ui.plus.PlusPaymentMembersInjector.injectYooKassaFunctions(instance, yooKassaFunctions.get());
    cool.f3.ui.plus.PlusPaymentMembersInjector.injectAtomicFlag(instance, atomicFlag.get());
    cool.f3.ui.plus.PlusPaymentMembersInjector.injectStringPreference(instance, stringPreference.get());
    cool.f3.ui.plus.PlusPaymentMembersInjector.injectBooleanPreference(instance, booleanPreference.get());
    cool.f3.ui.plus.PlusPaymentMembersInjector.injectIntPreference(instance, intPreference.get());
    // The discount fields are assigned last. A throw from any earlier get() leaves them unset
    // while the inherited fields before it keep their values.
    injectSkuPreference(instance, skuPreference.get());
    injectYooKassaPreference(instance, yooKassaPreference.get());
  }

  public static void injectSkuPreference(DiscountOfferFragment instance,
      Preference<Billing.SkuDetails> skuDetails) {
    instance.f3Plus1MonthWithDiscountSkuDetails = skuDetails;
  }

  public static void injectYooKassaPreference(DiscountOfferFragment instance,
      Preference<Billing.YooKassaProduct> yooKassaProduct) {
    instance.yooKassa1MonthDiscountSubscription = yooKassaProduct;
  }
}
