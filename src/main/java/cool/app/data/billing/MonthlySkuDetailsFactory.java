/*
 * Supplies one Preference<Billing.SkuDetails> from BillingModule.provideMonthlySkuDetails, feeding
 * it the current RxSharedPreferences and SkuDetails converter from two stored providers.
 */
package cool.app.data.billing;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MonthlySkuDetailsFactory implements dagger.internal.Factory<Preference<Billing.SkuDetails>> {
  private final BillingModule module;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  private final Provider<Preference.Converter<Billing.SkuDetails>> adapterProvider;

  public MonthlySkuDetailsFactory(
      BillingModule module,
      Provider<RxSharedPreferences> rxPreferencesProvider,
      Provider<Preference.Converter<Billing.SkuDetails>> adapterProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Each call resolves both providers and reruns the module method; the module object itself is
   * the one fixed at construction.
   */
  @Override
  public Preference<Billing.SkuDetails> get() {
    return provideMonthlySkuDetails(module, rxPreferencesProvider.get(), adapterProvider.get());
  }

  public static Preference<Billing.SkuDetails> provideMonthlySkuDetails(
      BillingModule instance, RxSharedPreferences rxPreferences, Preference.Converter<Billing.SkuDetails> adapter) {
    // A null return from the module method becomes a NullPointerException here rather than a null
    // result.
    return Preconditions.checkNotNullFromProvides(instance.provideMonthlySkuDetails(rxPreferences, adapter));
  }
}
