package cool.f3.ui.password;

import androidx.lifecycle.e1_2;

import cool.app.F3ErrorFunctions;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.InMemory;

import g7.b;

import javax.inject.Provider;

public final class ForgotPasswordErrorMembersInjector implements b<ForgotPasswordFragment> {
  private final Provider<leakcanary.g_2> leakCanaryProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> stringCacheProvider;

  private final Provider<InMemory<String>> stringOptionalProvider;

  private final Provider<e1_2.b> lifecycleFactoryProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  /**
   * The two InMemory<String> providers share one type. Swapping them still compiles.
   */
  public ForgotPasswordErrorMembersInjector(Provider<leakcanary.g_2> leakCanaryProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringCacheProvider,
      Provider<InMemory<String>> stringOptionalProvider,
      Provider<e1_2.b> lifecycleFactoryProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider) {
    this.leakCanaryProvider = leakCanaryProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringCacheProvider = stringCacheProvider;
    this.stringOptionalProvider = stringOptionalProvider;
    this.lifecycleFactoryProvider = lifecycleFactoryProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
  }

  /**
   * Writes the fragment's f3ErrorFunctions field directly, with no null check.
   */
  public static void injectErrorFunctions(ForgotPasswordFragment instance,
      F3ErrorFunctions errorFunctions) {
    instance.f3ErrorFunctions = errorFunctions;
  }
}
