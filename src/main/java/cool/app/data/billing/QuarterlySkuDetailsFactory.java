/*
 * Supplies one Preference<Billing.SkuDetails> from BillingModule.provideQuarterlySkuDetails,
 * passing it an RxSharedPreferences and a SkuDetails converter read from two providers.
 */
package cool.app.data.billing;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuarterlySkuDetailsFactory implements dagger.internal.Factory<Preference<Billing.SkuDetails>> {
  private final BillingModule module;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  private final Provider<Preference.Converter<Billing.SkuDetails>> adapterProvider;

  public QuarterlySkuDetailsFactory(
      BillingModule module,
      Provider<RxSharedPreferences> rxPreferencesProvider,
      Provider<Preference.Converter<Billing.SkuDetails>> adapterProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Every call resolves both providers afresh and calls the module method again; no result is
   * kept.
   */
  @Override
  public Preference<Billing.SkuDetails> get() {
    return provideQuarterlySkuDetails(module, rxPreferencesProvider.get(), adapterProvider.get());
  }

  public static Preference<Billing.SkuDetails> provideQuarterlySkuDetails(
      BillingModule instance, RxSharedPreferences rxPreferences, Preference.Converter<Billing.SkuDetails> adapter) {
    // checkNotNullFromProvides passes a non-null preference through and throws
    // NullPointerException for null.
    return Preconditions.checkNotNullFromProvides(instance.provideQuarterlySkuDetails(rxPreferences, adapter));
  }
}
