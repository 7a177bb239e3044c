/*
 * Assigns two preference fields on a TrialOfferFragment, one holding Billing.SkuDetails and one
 * holding Billing.YooKassaProduct. The constructor keeps twelve providers, and injectMembers reads
 * the SKU-details and YooKassa-product providers, passing each value to a public static setter
 * that writes one field. Because get() is called on every injection, re-injecting a fragment
 * replaces both fields.
 */
package cool.f3.ui.plus.trial;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.data.billing.Billing;
import cool.app.data.billing.BillingManager;
import cool.f3.data.billing.yoo_kassa.YooKassaFunctions;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import dagger.MembersInjector;
import leakcanary.ObjectWatcher;

public final class TrialMembersInjector implements MembersInjector<TrialOfferFragment> {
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

  /**
   * Feeds injectSkuDetailsProvider, which stores the value in f3Plus1MonthWithTrialSkuDetails. The
   * setter's name does not match the field it writes, so search by field name when tracing where
   * this preference goes.
   */
  private final Provider<Preference<Billing.SkuDetails>> skuDetailsPreferenceProvider;

  private final Provider<Preference<Billing.YooKassaProduct>> yooKassaProductPreferenceProvider;

  /**
   * Stores the providers in the order given. The two Provider<InMemory<String>> parameters share a
   * type, so swapping them still compiles and silently exchanges the two holders.
   */
  public TrialMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringHolderProvider,
      Provider<InMemory<String>> messageHolderProvider, Provider<BillingManager> billingManagerProvider,
      Provider<YooKassaFunctions> yooKassaFunctionsProvider,
      Provider<InMemory<AtomicBoolean>> atomicFlagHolderProvider,
      Provider<Preference<String>> stringPreferenceProvider,
      Provider<Preference<Boolean>> booleanPreferenceProvider,
      Provider<Preference<Integer>> intPreferenceProvider,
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
    this.skuDetailsPreferenceProvider = skuDetailsPreferenceProvider;
    this.yooKassaProductPreferenceProvider = yooKassaProductPreferenceProvider;
  }

  /**
   * The two setters write different fields, so their order is irrelevant. Neither value is checked
   * for null before it is assigned.
   */
  @Override
  public void injectMembers(TrialOfferFragment instance) {
    injectSkuDetailsProvider(instance, skuDetailsPreferenceProvider.get());
    injectYooKassaProductProvider(instance, yooKassaProductPreferenceProvider.get());
  }

  public static void injectSkuDetailsProvider(TrialOfferFragment instance,
      Preference<Billing.SkuDetails> skuDetailsProvider) {
    instance.f3Plus1MonthWithTrialSkuDetails = skuDetailsProvider;
  }

  /**
   * Writes yooKassa1MonthTrialSubscription directly, so that field must stay visible from this
   * package.
   */
  public static void injectYooKassaProductProvider(TrialOfferFragment instance,
      Preference<Billing.YooKassaProduct> yooKassaProductProvider) {
    instance.yooKassa1MonthTrialSubscription = yooKassaProductProvider;
  }
}
