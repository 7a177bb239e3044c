/*
 * Supplies one Preference<Billing.SkuDetails> from BillingModule.provideSuperRequests10SkuDetails,
 * with an RxSharedPreferences and a SkuDetails converter taken from two providers at call time.
 */
package cool.app.data.billing;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuperRequests10SkuDetailsFactory implements dagger.internal.Factory<Preference<Billing.SkuDetails>> {
  private final BillingModule module;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  private final Provider<Preference.Converter<Billing.SkuDetails>> adapterProvider;

  public SuperRequests10SkuDetailsFactory(
      BillingModule module,
      Provider<RxSharedPreferences> rxPreferencesProvider,
      Provider<Preference.Converter<Billing.SkuDetails>> adapterProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Nothing is cached: both providers are asked again and the module method runs once more on each
   * call.
   */
  @Override
  public Preference<Billing.SkuDetails> get() {
    return provideSuperRequests10SkuDetails(module, rxPreferencesProvider.get(), adapterProvider.get());
  }

  public static Preference<Billing.SkuDetails> provideSuperRequests10SkuDetails(
      BillingModule instance, RxSharedPreferences rxPreferences, Preference.Converter<Billing.SkuDetails> adapter) {
    // A null result from the module method is turned into a NullPointerException; any other value
    // is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideSuperRequests10SkuDetails(rxPreferences, adapter));
  }
}
