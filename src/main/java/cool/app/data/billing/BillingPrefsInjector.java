/*
 * Writes twenty preference objects into the fields of a BillingSkus, either all together through
 * injectMembers or one at a time through the public static inject methods. injectMembers resolves
 * each stored provider at call time and passes the result to the static method for that field, so
 * only the static methods touch BillingSkus fields. Each static method is a single unchecked
 * assignment that replaces any earlier value. BillingPrefsFactory.get() follows the same call
 * order. Adding or renaming a field therefore means updating the provider, the static method and
 * both call lists.
 */
package cool.app.data.billing;

import com.f2prateek.rx.preferences3.Preference;

import javax.inject.Provider;

/**
 * Holds twenty providers: ten for String preferences and ten for Billing.SkuDetails preferences.
 * The static inject methods below each write one field of a BillingSkus, and BillingPrefsFactory
 * calls them directly.
 */
public final class BillingPrefsInjector implements dagger.MembersInjector<BillingSkus> {
  /**
   * This and the next nine fields hold Preference<String> providers; none is invoked before
   * injectMembers, and each is invoked once per call.
   */
  private final Provider<Preference<String>> plus1MonthSubscriptionProvider;

  private final Provider<Preference<String>> plus1MonthWithDiscountSubscriptionProvider;

  private final Provider<Preference<String>> plus1MonthWithTrialSubscriptionProvider;

  private final Provider<Preference<String>> plus1WeekSubscriptionProvider;

  private final Provider<Preference<String>> plus1YearSubscriptionProvider;

  private final Provider<Preference<String>> plus1YearWithTrialSubscriptionProvider;

  private final Provider<Preference<String>> plus3MonthsSubscriptionProvider;

  /**
   * The three superRequest String providers, which injectMembers resolves after the seven plus
   * ones.
   */
  private final Provider<Preference<String>> superRequest10SkuProvider;

  private final Provider<Preference<String>> superRequest25SkuProvider;

  private final Provider<Preference<String>> superRequest50SkuProvider;

  /**
   * Start of the ten SkuDetails providers, with the superRequest ones first; the discount and
   * trial names omit Subscription, so match them to their String partners by the inject method
   * they feed.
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
   * Only stores references. Ten parameters share one type and ten share another, so swapping two
   * of the same type compiles but wires the wrong preference into a field.
   */
  public BillingPrefsInjector(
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

  /**
   * Resolves providers at each call, so injecting two BillingSkus objects asks every provider
   * twice; whether both objects receive the same Preference depends on how each provider is bound.
   */
  @Override
  public void injectMembers(BillingSkus instance) {
    // Arguments are evaluated first, so this provider runs before a null instance fails with
    // NullPointerException on the field write. If any provider throws midway, the fields injected
    // above stay set.
    injectPlus1MonthSubscription(instance, plus1MonthSubscriptionProvider.get());
    injectPlus1MonthWithDiscountSubscription(instance, plus1MonthWithDiscountSubscriptionProvider.get());
    injectPlus1MonthWithTrialSubscription(instance, plus1MonthWithTrialSubscriptionProvider.get());
    injectPlus1WeekSubscription(instance, plus1WeekSubscriptionProvider.get());
    injectPlus1YearSubscription(instance, plus1YearSubscriptionProvider.get());
    injectPlus1YearWithTrialSubscription(instance, plus1YearWithTrialSubscriptionProvider.get());
    injectPlus3MonthsSubscription(instance, plus3MonthsSubscriptionProvider.get());
    // String preferences for the three superRequest sizes come after the seven plus ones.
    injectSuperRequest10Sku(instance, superRequest10SkuProvider.get());
    injectSuperRequest25Sku(instance, superRequest25SkuProvider.get());
    injectSuperRequest50Sku(instance, superRequest50SkuProvider.get());
    // SkuDetails injection starts only after all ten String fields are written.
    injectSuperRequest10SkuDetails(instance, superRequest10SkuDetailsProvider.get());
    injectSuperRequest25SkuDetails(instance, superRequest25SkuDetailsProvider.get());
    injectSuperRequest50SkuDetails(instance, superRequest50SkuDetailsProvider.get());
    injectPlus1MonthSubscriptionSkuDetails(instance, plus1MonthSubscriptionSkuDetailsProvider.get());
    injectPlus1MonthWithDiscountSkuDetails(instance, plus1MonthWithDiscountSkuDetailsProvider.get());
    injectPlus1MonthWithTrialSkuDetails(instance, plus1MonthWithTrialSkuDetailsProvider.get());
    injectPlus1WeekSubscriptionSkuDetails(instance, plus1WeekSubscriptionSkuDetailsProvider.get());
    injectPlus1YearSubscriptionSkuDetails(instance, plus1YearSubscriptionSkuDetailsProvider.get());
    injectPlus1YearWithTrialSubscriptionSkuDetails(instance, plus1YearWithTrialSubscriptionSkuDetailsProvider.get());
    // Last write; on normal return all twenty fields of instance hold provider results.
    injectPlus3MonthsSubscriptionSkuDetails(instance, plus3MonthsSubscriptionSkuDetailsProvider.get());
  }

  /**
   * Assigns f3Plus1MonthSubscription; this is call 1 of the twenty that injectMembers makes. The
   * value is stored unchecked and replaces any earlier one, and a null instance throws
   * NullPointerException.
   */
  public static void injectPlus1MonthSubscription(
      BillingSkus instance, Preference<String> plus1MonthSubscription) {
    instance.f3Plus1MonthSubscription = plus1MonthSubscription;
  }

  /**
   * Writes f3Plus1MonthSubscriptionSkuDetails, the SkuDetails partner of the field above; call 14
   * of 20.
   */
  public static void injectPlus1MonthSubscriptionSkuDetails(
      BillingSkus instance, Preference<Billing.SkuDetails> plus1MonthSubscriptionSkuDetails) {
    instance.f3Plus1MonthSubscriptionSkuDetails = plus1MonthSubscriptionSkuDetails;
  }

  /**
   * Writes f3Plus1MonthWithDiscountSkuDetails; call 15 of 20. Its name lacks Subscription, unlike
   * its String partner.
   */
  public static void injectPlus1MonthWithDiscountSkuDetails(
      BillingSkus instance, Preference<Billing.SkuDetails> plus1MonthWithDiscountSkuDetails) {
    instance.f3Plus1MonthWithDiscountSkuDetails = plus1MonthWithDiscountSkuDetails;
  }

  /**
   * Writes f3Plus1MonthWithDiscountSubscription; call 2 of 20.
   */
  public static void injectPlus1MonthWithDiscountSubscription(
      BillingSkus instance, Preference<String> plus1MonthWithDiscountSubscription) {
    instance.f3Plus1MonthWithDiscountSubscription = plus1MonthWithDiscountSubscription;
  }

  /**
   * Writes f3Plus1MonthWithTrialSkuDetails; call 16 of 20.
   */
  public static void injectPlus1MonthWithTrialSkuDetails(
      BillingSkus instance, Preference<Billing.SkuDetails> plus1MonthWithTrialSkuDetails) {
    instance.f3Plus1MonthWithTrialSkuDetails = plus1MonthWithTrialSkuDetails;
  }

  /**
   * Writes f3Plus1MonthWithTrialSubscription; call 3 of 20.
   */
  public static void injectPlus1MonthWithTrialSubscription(
      BillingSkus instance, Preference<String> plus1MonthWithTrialSubscription) {
    instance.f3Plus1MonthWithTrialSubscription = plus1MonthWithTrialSubscription;
  }

  /**
   * Writes f3Plus1WeekSubscription; call 4 of 20.
   */
  public static void injectPlus1WeekSubscription(
      BillingSkus instance, Preference<String> plus1WeekSubscription) {
    instance.f3Plus1WeekSubscription = plus1WeekSubscription;
  }

  /**
   * Writes f3Plus1WeekSubscriptionSkuDetails; call 17 of 20.
   */
  public static void injectPlus1WeekSubscriptionSkuDetails(
      BillingSkus instance, Preference<Billing.SkuDetails> plus1WeekSubscriptionSkuDetails) {
    instance.f3Plus1WeekSubscriptionSkuDetails = plus1WeekSubscriptionSkuDetails;
  }

  /**
   * Writes f3Plus1YearSubscription; call 5 of 20.
   */
  public static void injectPlus1YearSubscription(
      BillingSkus instance, Preference<String> plus1YearSubscription) {
    instance.f3Plus1YearSubscription = plus1YearSubscription;
  }

  /**
   * Writes f3Plus1YearSubscriptionSkuDetails; call 18 of 20.
   */
  public static void injectPlus1YearSubscriptionSkuDetails(
      BillingSkus instance, Preference<Billing.SkuDetails> plus1YearSubscriptionSkuDetails) {
    instance.f3Plus1YearSubscriptionSkuDetails = plus1YearSubscriptionSkuDetails;
  }

  /**
   * Writes f3Plus1YearWithTrialSubscription; call 6 of 20.
   */
  public static void injectPlus1YearWithTrialSubscription(
      BillingSkus instance, Preference<String> plus1YearWithTrialSubscription) {
    instance.f3Plus1YearWithTrialSubscription = plus1YearWithTrialSubscription;
  }

  /**
   * Writes f3Plus1YearWithTrialSubscriptionSkuDetails; call 19 of 20.
   */
  public static void injectPlus1YearWithTrialSubscriptionSkuDetails(
      BillingSkus instance, Preference<Billing.SkuDetails> plus1YearWithTrialSubscriptionSkuDetails) {
    instance.f3Plus1YearWithTrialSubscriptionSkuDetails = plus1YearWithTrialSubscriptionSkuDetails;
  }

  /**
   * Writes f3Plus3MonthsSubscription; call 7 of 20, the last of the plus String fields.
   */
  public static void injectPlus3MonthsSubscription(
      BillingSkus instance, Preference<String> plus3MonthsSubscription) {
    instance.f3Plus3MonthsSubscription = plus3MonthsSubscription;
  }

  /**
   * Writes f3Plus3MonthsSubscriptionSkuDetails; call 20 of 20, the final write in injectMembers.
   */
  public static void injectPlus3MonthsSubscriptionSkuDetails(
      BillingSkus instance, Preference<Billing.SkuDetails> plus3MonthsSubscriptionSkuDetails) {
    instance.f3Plus3MonthsSubscriptionSkuDetails = plus3MonthsSubscriptionSkuDetails;
  }

  /**
   * Writes superRequest10Sku; call 8 of 20. The superRequest fields carry no f3 prefix.
   */
  public static void injectSuperRequest10Sku(
      BillingSkus instance, Preference<String> superRequest10Sku) {
    instance.superRequest10Sku = superRequest10Sku;
  }

  /**
   * Writes superRequest10SkuDetails; call 11 of 20, the first SkuDetails write.
   */
  public static void injectSuperRequest10SkuDetails(
      BillingSkus instance, Preference<Billing.SkuDetails> superRequest10SkuDetails) {
    instance.superRequest10SkuDetails = superRequest10SkuDetails;
  }

  /**
   * Writes superRequest25Sku; call 9 of 20.
   */
  public static void injectSuperRequest25Sku(
      BillingSkus instance, Preference<String> superRequest25Sku) {
    instance.superRequest25Sku = superRequest25Sku;
  }

  /**
   * Writes superRequest25SkuDetails; call 12 of 20.
   */
  public static void injectSuperRequest25SkuDetails(
      BillingSkus instance, Preference<Billing.SkuDetails> superRequest25SkuDetails) {
    instance.superRequest25SkuDetails = superRequest25SkuDetails;
  }

  /**
   * Writes superRequest50Sku; call 10 of 20, the last String write.
   */
  public static void injectSuperRequest50Sku(
      BillingSkus instance, Preference<String> superRequest50Sku) {
    instance.superRequest50Sku = superRequest50Sku;
  }

  /**
   * Writes superRequest50SkuDetails; call 13 of 20.
   */
  public static void injectSuperRequest50SkuDetails(
      BillingSkus instance, Preference<Billing.SkuDetails> superRequest50SkuDetails) {
    instance.superRequest50SkuDetails = superRequest50SkuDetails;
  }
}
