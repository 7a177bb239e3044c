/*
 * Supplies one Preference<Billing.SkuDetails> from BillingModule.provideWeeklySkuDetails, feeding
 * it the RxSharedPreferences and SkuDetails converter from two stored providers.
 */
package cool.app.data.billing;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeeklySkuDetailsFactory implements dagger.internal.Factory<Preference<Billing.SkuDetails>> {
  private final BillingModule module;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  private final Provider<Preference.Converter<Billing.SkuDetails>> adapterProvider;

  public WeeklySkuDetailsFactory(
      BillingModule module,
      Provider<RxSharedPreferences> rxPreferencesProvider,
      Provider<Preference.Converter<Billing.SkuDetails>> adapterProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Each call resolves both providers and reruns the module method; only the module reference is
   * fixed.
   */
  @Override
  public Preference<Billing.SkuDetails> get() {
    return provideWeeklySkuDetails(module, rxPreferencesProvider.get(), adapterProvider.get());
  }

  public static Preference<Billing.SkuDetails> provideWeeklySkuDetails(
      BillingModule instance, RxSharedPreferences rxPreferences, Preference.Converter<Billing.SkuDetails> adapter) {
    // A null return from the module method surfaces here as NullPointerException instead of a null
    // preference.
    return Preconditions.checkNotNullFromProvides(instance.provideWeeklySkuDetails(rxPreferences, adapter));
  }
}
