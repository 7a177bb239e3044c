/*
 * Builds a BillingManager on demand by resolving five providers and passing their values, together
 * with the held MainActivityModule instance, to the module's provideBillingManager method. get()
 * keeps no copy of the result, so every call runs the module method again with the providers'
 * current values.
 */
package cool.main.ui;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.data.billing.BillingManager;
import cool.app.data.billing.BillingSkuFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideBillingFactory implements Factory<BillingManager> {
  private final MainActivityModule module;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<MainActivity> activityProvider;

  private final Provider<BillingSkuFetcher> billingDataProvider;

  private final Provider<Preference<String>> firstStringPreferenceProvider;

  private final Provider<InMemory<Boolean>> sharedBooleanProvider;

  public MainActivityModule_ProvideBillingFactory(MainActivityModule module,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<MainActivity> activityProvider, Provider<BillingSkuFetcher> billingDataProvider,
      Provider<Preference<String>> firstStringPreferenceProvider,
      Provider<InMemory<Boolean>> sharedBooleanProvider) {
    this.module = module;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.activityProvider = activityProvider;
    this.billingDataProvider = billingDataProvider;
    this.firstStringPreferenceProvider = firstStringPreferenceProvider;
    this.sharedBooleanProvider = sharedBooleanProvider;
  }

  @Override
  public BillingManager get() {
    return provideBilling(module, analyticsFunctionsProvider.get(), activityProvider.get(), billingDataProvider.get(), firstStringPreferenceProvider.get(), sharedBooleanProvider.get());
  }

  /**
   * Being static, it can be called with the inputs directly, without constructing the factory.
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
   * a null BillingManager never leaves this factory.
   */
  public static BillingManager provideBilling(MainActivityModule instance,
      AnalyticsFunctions analyticsFunctions, MainActivity activity,
      BillingSkuFetcher billingData, Preference<String> firstStringPreference,
      InMemory<Boolean> sharedBoolean) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingManager(analyticsFunctions, activity, billingData, firstStringPreference, sharedBoolean));
  }
}
