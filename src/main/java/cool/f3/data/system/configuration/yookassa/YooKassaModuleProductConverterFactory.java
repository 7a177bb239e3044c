/*
 * Supplies the Preference.Converter for Billing.YooKassaProduct from
 * YooKassaModule.provideProductConverter. It needs only the module and no provider, and the
 * product factories in this package take such a converter through their adapter providers.
 */
package cool.f3.data.system.configuration.yookassa;

import cool.app.data.billing.Billing;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YooKassaModuleProductConverterFactory implements Factory<Preference.Converter<Billing.YooKassaProduct>> {
  private final YooKassaModule module;

  public YooKassaModuleProductConverterFactory(YooKassaModule module) {
    this.module = module;
  }

  @Override
  public Preference.Converter<Billing.YooKassaProduct> get() {
    return provideProductConverter(module);
  }

  public static Preference.Converter<Billing.YooKassaProduct> provideProductConverter(YooKassaModule instance) {
    // A null converter from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProductConverter());
  }
}
