/*
 * Builds a new BillingSkuPrefs on every get() call and fills its twenty preference fields through
 * the static inject methods of BillingPrefsInjector. The constructor only stores twenty providers,
 * ten of Preference<String> and ten of Preference<Billing.SkuDetails>, and none of them is called
 * until get(). get() first creates the bare object through newBillingPrefs(). It then asks each
 * provider once and hands the result to the matching inject method, in the same order that
 * BillingPrefsInjector.injectMembers uses. Because those methods take a BillingSkus, a
 * BillingSkuPrefs has to be assignable to BillingSkus for these calls to exist.
 */
package cool.app.data.billing;

import com.f2prateek.rx.preferences3.Preference;

import javax.inject.Provider;

/**
 * Holds no cache, so two get() calls yield two separate BillingSkuPrefs objects, each filled from
 * its own round of provider calls.
 */
public final class BillingPrefsFactory implements dagger.internal.Factory<BillingSkuPrefs> {
  /**
   * This and the next nine fields supply Preference<String> values; each is read once per get()
   * and its result goes to the inject method with the same stem.
   */
  private final Provider<Preference<String>> plus1MonthSubscriptionProvider;

  private final Provider<Preference<String>> plus1MonthWithDiscountSubscriptionProvider;

  private final Provider<Preference<String>> plus1MonthWithTrialSubscriptionProvider;

  private final Provider<Preference<String>> plus1WeekSubscriptionProvider;

  private final Provider<Preference<String>> plus1YearSubscriptionProvider;

  private final Provider<Preference<String>> plus1YearWithTrialSubscriptionProvider;

  private final Provider<Preference<String>> plus3MonthsSubscriptionProvider;

  private final Provider<Preference<String>> superRequest10SkuProvider;

  private final Provider<Preference<String>> superRequest25SkuProvider;

  private final Provider<Preference<String>> superRequest50SkuProvider;

  /**
   * This and the next nine fields supply Preference<Billing.SkuDetails> values. The discount and
   * trial ones drop the word Subscription from their names, so pair them with their String
   * partners by the inject method they feed, not by name.
   */
  private final Provider<Preference<Billing.SkuDetails>> superRequest10SkuDetailsProvider;

  private final Provider<Preference<Billing.SkuDetails>> superRequest25SkuDetailsProvider;

  private final Provider<Preference<Billing.SkuDetails>> superRequest50SkuDetailsProvider;

  private final Provider<Preference<Billing.SkuDetails>> plus1MonthSubscriptionSkuDetailsProvider;

  private final Provider<Preference<Billing.SkuDetails>> plus1MonthWithDiscountSkuDetailsProvider;

  private final Provider<Preference<Billing.SkuDetails>> plus1MonthWithTrialSkuDetailsProvider;

  private final Provider<Preference<Billing.SkuDetails>> plus1WeekSubscriptionSkuDetailsProvider;

  private final Provider<Preference<Billing.SkuDetails>> plus1YearSubscriptionSkuDetailsProvider;

  private final Provider<Preference<Billing.SkuDetails>> plus1YearWithTrialSubscriptionSkuDetailsProvider;

  private final Provider<Preference<Billing.SkuDetails>> plus3MonthsSubscriptionSkuDetailsProvider;

  /**
   * Only stores references, so building the factory triggers no preference lookups. Ten parameters
   * share one type and ten share another, so swapping two of the same type still compiles but
   * routes a preference into the wrong field.
   */
  public BillingPrefsFactory(
      Provider<Preference<String>> plus1MonthSubscriptionProvider,
      Provider<Preference<String>> plus1MonthWithDiscountSubscriptionProvider,
      Provider<Preference<String>> plus1MonthWithTrialSubscriptionProvider,
      Provider<Preference<String>> plus1WeekSubscriptionProvider,
      Provider<Preference<String>> plus1YearSubscriptionProvider,
      Provider<Preference<String>> plus1YearWithTrialSubscriptionProvider,
      Provider<Preference<String>> plus3MonthsSubscriptionProvider,
      Provider<Preference<String>> superRequest10SkuProvider,
      Provider<Preference<String>> superRequest25SkuProvider,
      Provider<Preference<String>> superRequest50SkuProvider,
      Provider<Preference<Billing.SkuDetails>> superRequest10SkuDetailsProvider,
      Provider<Preference<Billing.SkuDetails>> superRequest25SkuDetailsProvider,
      Provider<Preference<Billing.SkuDetails>> superRequest50SkuDetailsProvider,
      Provider<Preference<Billing.SkuDetails>> plus1MonthSubscriptionSkuDetailsProvider,
      Provider<Preference<Billing.SkuDetails>> plus1MonthWithDiscountSkuDetailsProvider,
      Provider<Preference<Billing.SkuDetails>> plus1MonthWithTrialSkuDetailsProvider,
      Provider<Preference<Billing.SkuDetails>> plus1WeekSubscriptionSkuDetailsProvider,
      Provider<Preference<Billing.SkuDetails>> plus1YearSubscriptionSkuDetailsProvider,
      Provider<Preference<Billing.SkuDetails>> plus1YearWithTrialSubscriptionSkuDetailsProvider,
      Provider<Preference<Billing.SkuDetails>> plus3MonthsSubscriptionSkuDetailsProvider) {
    this.plus1MonthSubscriptionProvider = plus1MonthSubscriptionProvider;

    this.plus1MonthWithDiscountSubscriptionProvider = plus1MonthWithDiscountSubscriptionProvider;
    this.plus1MonthWithTrialSubscriptionProvider = plus1MonthWithTrialSubscriptionProvider;

    this.plus1WeekSubscriptionProvider = plus1WeekSubscriptionProvider;

    this.plus1YearSubscriptionProvider = plus1YearSubscriptionProvider;

    this.plus1YearWithTrialSubscriptionProvider = plus1YearWithTrialSubscriptionProvider;

    this.plus3MonthsSubscriptionProvider = plus3MonthsSubscriptionProvider;

    this.superRequest10SkuProvider = superRequest10SkuProvider;

    this.superRequest25SkuProvider = superRequest25SkuProvider;

    this.superRequest50SkuProvider = superRequest50SkuProvider;

    this.superRequest10SkuDetailsProvider = superRequest10SkuDetailsProvider;

    this.superRequest25SkuDetailsProvider = superRequest25SkuDetailsProvider;

    this.superRequest50SkuDetailsProvider = superRequest50SkuDetailsProvider;

    this.plus1MonthSubscriptionSkuDetailsProvider = plus1MonthSubscriptionSkuDetailsProvider;

    this.plus1MonthWithDiscountSkuDetailsProvider = plus1MonthWithDiscountSkuDetailsProvider;

    this.plus1MonthWithTrialSkuDetailsProvider = plus1MonthWithTrialSkuDetailsProvider;

    this.plus1WeekSubscriptionSkuDetailsProvider = plus1WeekSubscriptionSkuDetailsProvider;

    this.plus1YearSubscriptionSkuDetailsProvider = plus1YearSubscriptionSkuDetailsProvider;

    this.plus1YearWithTrialSubscriptionSkuDetailsProvider = plus1YearWithTrialSubscriptionSkuDetailsProvider;

    this.plus3MonthsSubscriptionSkuDetailsProvider = plus3MonthsSubscriptionSkuDetailsProvider;
  }

  @Override
  public BillingSkuPrefs get() {
    // Construction comes first, so none of the injected preferences are in place yet while the
    // BillingSkuPrefs constructor runs.
    BillingSkuPrefs instance = newBillingPrefs();
    // Each provider's get() runs before its inject call, so a provider that throws leaves the
    // fields above already set and the instance is never returned.
    BillingPrefsInjector.injectPlus1MonthSubscription(instance, plus1MonthSubscriptionProvider.get());
    BillingPrefsInjector.injectPlus1MonthWithDiscountSubscription(instance, plus1MonthWithDiscountSubscriptionProvider.get());
    BillingPrefsInjector.injectPlus1MonthWithTrialSubscription(instance, plus1MonthWithTrialSubscriptionProvider.get());
    BillingPrefsInjector.injectPlus1WeekSubscription(instance, plus1WeekSubscriptionProvider.get());
    BillingPrefsInjector.injectPlus1YearSubscription(instance, plus1YearSubscriptionProvider.get());
    BillingPrefsInjector.injectPlus1YearWithTrialSubscription(instance, plus1YearWithTrialSubscriptionProvider.get());
    BillingPrefsInjector.injectPlus3MonthsSubscription(instance, plus3MonthsSubscriptionProvider.get());
    // The three superRequest String preferences follow the seven plus ones; each inject call
    // writes a different field, so their relative order does not change the final state.
    BillingPrefsInjector.injectSuperRequest10Sku(instance, superRequest10SkuProvider.get());
    BillingPrefsInjector.injectSuperRequest25Sku(instance, superRequest25SkuProvider.get());
    BillingPrefsInjector.injectSuperRequest50Sku(instance, superRequest50SkuProvider.get());
    // SkuDetails preferences start here, superRequest ones first, in the same sequence as
    // injectMembers.
    BillingPrefsInjector.injectSuperRequest10SkuDetails(instance, superRequest10SkuDetailsProvider.get());
    BillingPrefsInjector.injectSuperRequest25SkuDetails(instance, superRequest25SkuDetailsProvider.get());
    BillingPrefsInjector.injectSuperRequest50SkuDetails(instance, superRequest50SkuDetailsProvider.get());
    BillingPrefsInjector.injectPlus1MonthSubscriptionSkuDetails(instance, plus1MonthSubscriptionSkuDetailsProvider.get());
    BillingPrefsInjector.injectPlus1MonthWithDiscountSkuDetails(instance, plus1MonthWithDiscountSkuDetailsProvider.get());
    BillingPrefsInjector.injectPlus1MonthWithTrialSkuDetails(instance, plus1MonthWithTrialSkuDetailsProvider.get());
    BillingPrefsInjector.injectPlus1WeekSubscriptionSkuDetails(instance, plus1WeekSubscriptionSkuDetailsProvider.get());
    BillingPrefsInjector.injectPlus1YearSubscriptionSkuDetails(instance, plus1YearSubscriptionSkuDetailsProvider.get());
    BillingPrefsInjector.injectPlus1YearWithTrialSubscriptionSkuDetails(instance, plus1YearWithTrialSubscriptionSkuDetailsProvider.get());
    BillingPrefsInjector.injectPlus3MonthsSubscriptionSkuDetails(instance, plus3MonthsSubscriptionSkuDetailsProvider.get());
    // Every field now holds exactly what its provider returned, since the inject methods store
    // values without checks.
    return instance;
  }

  /**
   * Creates a bare BillingSkuPrefs with the no-argument constructor and sets none of the twenty
   * fields; it is callable without a factory instance, so direct callers must inject the
   * preferences themselves.
   */
  public static BillingSkuPrefs newBillingPrefs() {
    return new BillingSkuPrefs();
  }
}
