/*
 * Fills an EditNameFragment's injected fields from six providers. Five values go to the static
 * setters of two shared base-class injectors, and then the fragment's own error-functions field is
 * set. Each provider's get() runs once per injectMembers call, at the moment of injection.
 */
package cool.f3.ui.settings.edit.name;

import androidx.lifecycle.ViewModelProvider;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class EditNameMembersInjector implements MembersInjector<EditNameFragment> {
  private final Provider<ObjectWatcher> leakCanaryProvider;

  private final Provider<AnalyticsFunctions> analyticsProvider;

  /**
   * Same type as the next provider, InMemory<String>; only argument order separates the class-name
   * value from the screen-name value.
   */
  private final Provider<InMemory<String>> firstStringPreferenceProvider;

  private final Provider<InMemory<String>> secondStringPreferenceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  public EditNameMembersInjector(Provider<ObjectWatcher> leakCanaryProvider,
      Provider<AnalyticsFunctions> analyticsProvider,
      Provider<InMemory<String>> firstStringPreferenceProvider,
      Provider<InMemory<String>> secondStringPreferenceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<F3ErrorFunctions> errorFunctionsProvider) {
    this.leakCanaryProvider = leakCanaryProvider;
    this.analyticsProvider = analyticsProvider;
    this.firstStringPreferenceProvider = firstStringPreferenceProvider;
    this.secondStringPreferenceProvider = secondStringPreferenceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
  }

  @Override
  public void injectMembers(EditNameFragment instance) {
    // Base-class members come first, in constructor-parameter order, and the single
    // fragment-specific field is set last.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, leakCanaryProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, firstStringPreferenceProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringPreferenceProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorFunctions(instance, errorFunctionsProvider.get());
  }

  /**
   * Static so it can be called without an injector instance; it writes the field directly, so the
   * field must stay visible from this package.
   */
  public static void injectErrorFunctions(EditNameFragment instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }
}
