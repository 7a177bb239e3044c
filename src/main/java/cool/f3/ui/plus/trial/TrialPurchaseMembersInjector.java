/*
 * Gives a TrialConfirmationDialog the same pair of preferences that TrialMembersInjector gives
 * TrialOfferFragment, writing fields with the same names, f3Plus1MonthWithTrialSkuDetails and
 * yooKassa1MonthTrialSubscription. The constructor keeps six providers. injectMembers resolves the
 * SKU-details and YooKassa-product providers and passes each value to a static setter.
 */
package cool.f3.ui.plus.trial;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.data.billing.Billing;

import javax.inject.Provider;

import dagger.MembersInjector;
import leakcanary.ObjectWatcher;

public final class TrialPurchaseMembersInjector implements MembersInjector<TrialConfirmationDialog> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> stringHolderProvider;

  private final Provider<Preference<Boolean>> booleanPreferenceProvider;

  private final Provider<Preference<Billing.SkuDetails>> skuDetailsPreferenceProvider;

  private final Provider<Preference<Billing.YooKassaProduct>> yooKassaProductPreferenceProvider;

  public TrialPurchaseMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringHolderProvider,
      Provider<Preference<Boolean>> booleanPreferenceProvider,
      Provider<Preference<Billing.SkuDetails>> skuDetailsPreferenceProvider,
      Provider<Preference<Billing.YooKassaProduct>> yooKassaProductPreferenceProvider) {
    this.refWatcher = refWatcher;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringHolderProvider = stringHolderProvider;
    this.booleanPreferenceProvider = booleanPreferenceProvider;
    this.skuDetailsPreferenceProvider = skuDetailsPreferenceProvider;
    this.yooKassaProductPreferenceProvider = yooKassaProductPreferenceProvider;
  }

  /**
   * Each call takes fresh get() results and overwrites both fields. The two assignments are
   * independent, so their order does not matter.
   */
  @Override
  public void injectMembers(TrialConfirmationDialog instance) {
    injectSkuDetailsProvider(instance, skuDetailsPreferenceProvider.get());
    injectYooKassaProductProvider(instance, yooKassaProductPreferenceProvider.get());
  }

  /**
   * Direct field assignment means f3Plus1MonthWithTrialSkuDetails on TrialConfirmationDialog must
   * stay visible from this package. The same applies to the field written by the next setter.
   */
  public static void injectSkuDetailsProvider(TrialConfirmationDialog instance,
      Preference<Billing.SkuDetails> skuDetailsProvider) {
    instance.f3Plus1MonthWithTrialSkuDetails = skuDetailsProvider;
  }

  public static void injectYooKassaProductProvider(TrialConfirmationDialog instance,
      Preference<Billing.YooKassaProduct> yooKassaProductProvider) {
    instance.yooKassa1MonthTrialSubscription = yooKassaProductProvider;
  }
}
