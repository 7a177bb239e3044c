/*
 * Fills three fields of a ThirdPartyAnalyticsDialog. The alert-shown AtomicBoolean cache goes
 * through a shared base-class setter, then the error functions and the view-model factory go
 * through the static setters below. Callers must pass the six constructor providers in the
 * declared order, and injectMembers calls get() again on each provider it reads every time it
 * runs.
 */
package cool.f3.ui.main.dialog;

import androidx.lifecycle.ViewModelProvider;

import cool.app.F3ErrorFunctions;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.InMemory;

import dagger.MembersInjector;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

public final class ErrorReportingDialogMembersInjector implements MembersInjector<ThirdPartyAnalyticsDialog> {
  private final Provider<leakcanary.ObjectWatcher> leakCanaryProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> stringCacheProvider;

  private final Provider<InMemory<AtomicBoolean>> atomicBooleanCacheProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<ViewModelProvider.Factory> lifecycleFactoryProvider;

  public ErrorReportingDialogMembersInjector(Provider<leakcanary.ObjectWatcher> leakCanaryProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringCacheProvider,
      Provider<InMemory<AtomicBoolean>> atomicBooleanCacheProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider,
      Provider<ViewModelProvider.Factory> lifecycleFactoryProvider) {
    this.leakCanaryProvider = leakCanaryProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringCacheProvider = stringCacheProvider;
    this.atomicBooleanCacheProvider = atomicBooleanCacheProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.lifecycleFactoryProvider = lifecycleFactoryProvider;
  }

  @Override
  public void injectMembers(ThirdPartyAnalyticsDialog instance) {
    // This goes through the shared BaseActivityFlagMembersInjector setter, so that setter's
    // parameter type has to accept this dialog type.
    cool.f3.ui.common.BaseActivityFlagMembersInjector.injectAlertIsShownState(instance, atomicBooleanCacheProvider.get());
    injectErrorFunctions(instance, errorFunctionsProvider.get());
    injectLifecycleFactory(instance, lifecycleFactoryProvider.get());
  }

  /**
   * Like the other static setters, this can be called without an injector instance.
   * f3ErrorFunctions must remain non-private for this direct write.
   */
  public static void injectErrorFunctions(ThirdPartyAnalyticsDialog instance,
      F3ErrorFunctions errorFunctions) {
    instance.f3ErrorFunctions = errorFunctions;
  }

  /**
   * Unlike ErrorHandlingDialogMembersInjector, which sets its factory through a base-class setter,
   * this one writes viewModelFactory directly on the dialog.
   */
  public static void injectLifecycleFactory(ThirdPartyAnalyticsDialog instance,
      ViewModelProvider.Factory lifecycleFactory) {
    instance.viewModelFactory = lifecycleFactory;
  }
}
