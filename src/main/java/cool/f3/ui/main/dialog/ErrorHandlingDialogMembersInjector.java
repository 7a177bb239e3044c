/*
 * Fills the dependency fields of a PersonalizedAdsDialog from eight providers captured by the
 * constructor. injectMembers first passes the leak watcher, analytics functions, both string
 * caches and the view-model factory to the shared base-class setters. It then sets the dialog's
 * own error functions, navigator and AtomicBoolean cache through the static methods below. Each
 * call to injectMembers calls get() on every provider again, so one injector can fill many dialog
 * instances.
 */
package cool.f3.ui.main.dialog;

import androidx.lifecycle.ViewModelProvider;

import cool.app.F3ErrorFunctions;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.InMemory;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

public final class ErrorHandlingDialogMembersInjector implements MembersInjector<PersonalizedAdsDialog> {
  private final Provider<leakcanary.ObjectWatcher> leakCanaryProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> stringCacheProvider;

  /**
   * This has the same type as stringCacheProvider, so only the constructor argument order tells
   * the two apart. Swapping them would still compile and would put each cache into the other's
   * field.
   */
  private final Provider<InMemory<String>> stringOptionalProvider;

  private final Provider<ViewModelProvider.Factory> lifecycleFactoryProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<MainNavigator> uiErrorHandlerProvider;

  private final Provider<InMemory<AtomicBoolean>> atomicBooleanCacheProvider;

  public ErrorHandlingDialogMembersInjector(Provider<leakcanary.ObjectWatcher> leakCanaryProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringCacheProvider,
      Provider<InMemory<String>> stringOptionalProvider,
      Provider<ViewModelProvider.Factory> lifecycleFactoryProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider,
      Provider<MainNavigator> uiErrorHandlerProvider,
      Provider<InMemory<AtomicBoolean>> atomicBooleanCacheProvider) {
    this.leakCanaryProvider = leakCanaryProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringCacheProvider = stringCacheProvider;
    this.stringOptionalProvider = stringOptionalProvider;
    this.lifecycleFactoryProvider = lifecycleFactoryProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.uiErrorHandlerProvider = uiErrorHandlerProvider;
    this.atomicBooleanCacheProvider = atomicBooleanCacheProvider;
  }

  @Override
  public void injectMembers(PersonalizedAdsDialog instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, leakCanaryProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringCacheProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, stringOptionalProvider.get());
    // The view-model factory is set through BaseViewModelActivityMembersInjector, so that setter's
    // parameter type must accept this dialog.
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, lifecycleFactoryProvider.get());
    injectErrorFunctions(instance, errorFunctionsProvider.get());
    injectErrorHandler(instance, uiErrorHandlerProvider.get());
    injectAtomicBooleanCache(instance, atomicBooleanCacheProvider.get());
  }

  /**
   * Being public and static, this can set the single field without an injector instance. The
   * dialog's alertIsShownState must stay non-private, because this package writes it directly.
   */
  public static void injectAtomicBooleanCache(PersonalizedAdsDialog instance,
      InMemory<AtomicBoolean> inMemory) {
    instance.alertIsShownState = inMemory;
  }

  public static void injectErrorFunctions(PersonalizedAdsDialog instance,
      F3ErrorFunctions errorFunctions) {
    instance.f3ErrorFunctions = errorFunctions;
  }

  /**
   * The MainNavigator taken from uiErrorHandlerProvider is stored in navigationController.
   */
  public static void injectErrorHandler(PersonalizedAdsDialog instance,
      MainNavigator mainNavigator) {
    instance.navigationController = mainNavigator;
  }
}
