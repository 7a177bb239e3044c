/*
 * Fills a PasswordResetFragment from six providers. The leak watcher, analytics functions, both
 * string caches and the view-model factory go through shared base-class setters, followed by the
 * fragment's own error functions. Every injectMembers call calls get() on each provider again, so
 * one injector can serve many fragments.
 */
package cool.f3.ui.password;

import androidx.lifecycle.ViewModelProvider;

import cool.app.F3ErrorFunctions;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.InMemory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordErrorMembersInjector implements MembersInjector<PasswordResetFragment> {
  private final Provider<leakcanary.ObjectWatcher> leakCanaryProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> stringCacheProvider;

  /**
   * This has the same type as stringCacheProvider, so swapping the two constructor arguments would
   * compile but would inject each cache into the other's field.
   */
  private final Provider<InMemory<String>> stringOptionalProvider;

  private final Provider<ViewModelProvider.Factory> lifecycleFactoryProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  public ResetPasswordErrorMembersInjector(Provider<leakcanary.ObjectWatcher> leakCanaryProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringCacheProvider,
      Provider<InMemory<String>> stringOptionalProvider,
      Provider<ViewModelProvider.Factory> lifecycleFactoryProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider) {
    this.leakCanaryProvider = leakCanaryProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringCacheProvider = stringCacheProvider;
    this.stringOptionalProvider = stringOptionalProvider;
    this.lifecycleFactoryProvider = lifecycleFactoryProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
  }

  @Override
  public void injectMembers(PasswordResetFragment instance) {
    // The steps run in this fixed order. If a provider throws, every field after it stays unset.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, leakCanaryProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringCacheProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, stringOptionalProvider.get());
    // BaseViewModelActivityMembersInjector's parameter type has to accept PasswordResetFragment
    // for this call to compile.
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, lifecycleFactoryProvider.get());
    injectErrorFunctions(instance, errorFunctionsProvider.get());
  }

  /**
   * Writes the fragment's f3ErrorFunctions field.
   */
  public static void injectErrorFunctions(PasswordResetFragment instance,
      F3ErrorFunctions errorFunctions) {
    // Direct field access means f3ErrorFunctions must stay non-private.
    instance.f3ErrorFunctions = errorFunctions;
  }
}
