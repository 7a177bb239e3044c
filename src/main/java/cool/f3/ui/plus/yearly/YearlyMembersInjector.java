/*
 * Fills five fields on a YearlyPlusFragment: an error-handling helper and four preferences, a
 * one-month and a one-year entry for each of Billing.SkuDetails and Billing.YooKassaProduct. The
 * constructor stores fifteen providers. injectMembers calls get() on the five it needs and passes
 * each result to a public static setter that assigns one field. Which preference becomes the month
 * entry and which becomes the year entry depends only on constructor argument position.
 */
package cool.f3.ui.plus.yearly;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.data.billing.Billing;
import cool.app.data.billing.BillingManager;
import cool.f3.data.billing.yoo_kassa.YooKassaFunctions;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import dagger.MembersInjector;
import leakcanary.ObjectWatcher;

public final class YearlyMembersInjector implements MembersInjector<YearlyPlusFragment> {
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

  private final Provider<F3ErrorFunctions> f3ErrorFunctionsProvider;

  /**
   * Has the same type as secondarySkuDetailsPreferenceProvider. This one is routed to
   * f3Plus1MonthSubscriptionSkuDetails and the secondary one to f3Plus1YearSubscriptionSkuDetails,
   * so swapping the two constructor arguments compiles but puts the month and year preferences in
   * each other's fields.
   */
  private final Provider<Preference<Billing.SkuDetails>> skuDetailsPreferenceProvider;

  private final Provider<Preference<Billing.SkuDetails>> secondarySkuDetailsPreferenceProvider;

  /**
   * Pairs with secondaryYooKassaProductPreferenceProvider in the same way: the primary goes to
   * yooKassa1MonthSubscription and the secondary to yooKassa1YearSubscription.
   */
  private final Provider<Preference<Billing.YooKassaProduct>> yooKassaProductPreferenceProvider;

  private final Provider<Preference<Billing.YooKassaProduct>> secondaryYooKassaProductPreferenceProvider;

  /**
   * Parameter order carries meaning for three same-typed pairs: the InMemory<String> holders, the
   * SkuDetails preferences and the YooKassaProduct preferences. The compiler cannot catch a swap
   * in any of them.
   */
  public YearlyMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringHolderProvider,
      Provider<InMemory<String>> messageHolderProvider, Provider<BillingManager> billingManagerProvider,
      Provider<YooKassaFunctions> yooKassaFunctionsProvider,
      Provider<InMemory<AtomicBoolean>> atomicFlagHolderProvider,
      Provider<Preference<String>> stringPreferenceProvider,
      Provider<Preference<Boolean>> booleanPreferenceProvider,
      Provider<Preference<Integer>> intPreferenceProvider,
      Provider<F3ErrorFunctions> f3ErrorFunctionsProvider,
      Provider<Preference<Billing.SkuDetails>> skuDetailsPreferenceProvider,
      Provider<Preference<Billing.SkuDetails>> secondarySkuDetailsPreferenceProvider,
      Provider<Preference<Billing.YooKassaProduct>> yooKassaProductPreferenceProvider,
      Provider<Preference<Billing.YooKassaProduct>> secondaryYooKassaProductPreferenceProvider) {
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
    this.f3ErrorFunctionsProvider = f3ErrorFunctionsProvider;
    this.skuDetailsPreferenceProvider = skuDetailsPreferenceProvider;
    this.secondarySkuDetailsPreferenceProvider = secondarySkuDetailsPreferenceProvider;
    this.yooKassaProductPreferenceProvider = yooKassaProductPreferenceProvider;
    this.secondaryYooKassaProductPreferenceProvider = secondaryYooKassaProductPreferenceProvider;
  }

  /**
   * Calls get() once on each of the five providers per injection and assigns the results without
   * null checks. Every setter targets a distinct field, so reordering these lines changes nothing,
   * and re-injecting overwrites all five.
   */
  @Override
  public void injectMembers(YearlyPlusFragment instance) {
    injectErrorFunctions(instance, f3ErrorFunctionsProvider.get());
    injectMonthSkuDetailsProvider(instance, skuDetailsPreferenceProvider.get());
    injectYearSkuDetailsProvider(instance, secondarySkuDetailsPreferenceProvider.get());
    injectYooKassaMonthProvider(instance, yooKassaProductPreferenceProvider.get());
    injectYooKassaYearProvider(instance, secondaryYooKassaProductPreferenceProvider.get());
  }

  public static void injectErrorFunctions(YearlyPlusFragment instance,
      F3ErrorFunctions errorFunctions) {
    instance.f3ErrorFunctions = errorFunctions;
  }

  /**
   * Public, so a single field can be set without running the whole injector. The same holds for
   * the other four setters, each of which writes exactly one field and nothing else.
   */
  public static void injectMonthSkuDetailsProvider(YearlyPlusFragment instance,
      Preference<Billing.SkuDetails> monthSkuDetailsProvider) {
    instance.f3Plus1MonthSubscriptionSkuDetails = monthSkuDetailsProvider;
  }

  public static void injectYearSkuDetailsProvider(YearlyPlusFragment instance,
      Preference<Billing.SkuDetails> yearSkuDetailsProvider) {
    instance.f3Plus1YearSubscriptionSkuDetails = yearSkuDetailsProvider;
  }

  public static void injectYooKassaMonthProvider(YearlyPlusFragment instance,
      Preference<Billing.YooKassaProduct> yooKassaMonthProvider) {
    instance.yooKassa1MonthSubscription = yooKassaMonthProvider;
  }

  public static void injectYooKassaYearProvider(YearlyPlusFragment instance,
      Preference<Billing.YooKassaProduct> yooKassaYearProvider) {
    instance.yooKassa1YearSubscription = yooKassaYearProvider;
  }
}
