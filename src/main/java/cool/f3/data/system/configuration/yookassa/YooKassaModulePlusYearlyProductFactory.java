/*
 * Hands out the yearly product Preference<Billing.YooKassaProduct> made by
 * YooKassaModule.providePlusYearlyProduct. Its three inputs are the module, set once in the
 * constructor, and providers for the RxSharedPreferences and the product converter, read at each
 * get(). The converter is what maps a product to and from its stored form.
 */
package cool.f3.data.system.configuration.yookassa;

import cool.app.data.billing.Billing;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YooKassaModulePlusYearlyProductFactory implements Factory<Preference<Billing.YooKassaProduct>> {
  private final YooKassaModule module;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  private final Provider<Preference.Converter<Billing.YooKassaProduct>> adapterProvider;

  public YooKassaModulePlusYearlyProductFactory(YooKassaModule module,
      Provider<RxSharedPreferences> rxPreferencesProvider,
      Provider<Preference.Converter<Billing.YooKassaProduct>> adapterProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Each call delegates anew; this factory never reuses a previous result.
   */
  @Override
  public Preference<Billing.YooKassaProduct> get() {
    return providePlusYearlyProduct(module, rxPreferencesProvider.get(), adapterProvider.get());
  }

  public static Preference<Billing.YooKassaProduct> providePlusYearlyProduct(YooKassaModule instance,
      RxSharedPreferences rxPreferences, Preference.Converter<Billing.YooKassaProduct> adapter) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlusYearlyProduct(rxPreferences, adapter));
  }
}
