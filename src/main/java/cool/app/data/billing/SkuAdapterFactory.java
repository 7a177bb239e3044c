/*
 * Supplies the Preference.Converter<Billing.SkuDetails> type that the SkuDetails factories here
 * take as adapterProvider, calling BillingModule.skuDetailsConverter() on every get().
 */
package cool.app.data.billing;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Preconditions;

public final class SkuAdapterFactory implements dagger.internal.Factory<Preference.Converter<Billing.SkuDetails>> {
  private final BillingModule module;

  public SkuAdapterFactory(BillingModule module) {
    this.module = module;
  }

  @Override
  public Preference.Converter<Billing.SkuDetails> get() {
    return provideSkuAdapter(module);
  }

  public static Preference.Converter<Billing.SkuDetails> provideSkuAdapter(BillingModule instance) {
    // A null converter from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.skuDetailsConverter());
  }
}
