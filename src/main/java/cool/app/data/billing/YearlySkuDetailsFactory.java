/*
 * Supplies one Preference<Billing.SkuDetails> from BillingModule.provideYearlySkuDetails, with an
 * RxSharedPreferences and a SkuDetails converter obtained from two providers.
 */
package cool.app.data.billing;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YearlySkuDetailsFactory implements dagger.internal.Factory<Preference<Billing.SkuDetails>> {
  private final BillingModule module;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  private final Provider<Preference.Converter<Billing.SkuDetails>> adapterProvider;

  public YearlySkuDetailsFactory(
      BillingModule module,
      Provider<RxSharedPreferences> rxPreferencesProvider,
      Provider<Preference.Converter<Billing.SkuDetails>> adapterProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * No caching here: both providers and the module method are called again on every get().
   */
  @Override
  public Preference<Billing.SkuDetails> get() {
    return provideYearlySkuDetails(module, rxPreferencesProvider.get(), adapterProvider.get());
  }

  public static Preference<Billing.SkuDetails> provideYearlySkuDetails(
      BillingModule instance, RxSharedPreferences rxPreferences, Preference.Converter<Billing.SkuDetails> adapter) {
    // Takes the module as a parameter so it can run without a factory instance; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideYearlySkuDetails(rxPreferences, adapter));
  }
}
