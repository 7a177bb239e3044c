/*
 * Fills an EditEmailFragment's injected fields from seven providers. Five values go to the static
 * setters of two shared base-class injectors. The fragment's own fields follow: the error
 * functions and a Preference<String> that becomes connectionEmailValue. Each provider's get() runs
 * once per injectMembers call, at injection time. The static setters assign fields directly, so
 * other injection code can call them on their own.
 */
package cool.f3.ui.settings.edit.email;

import androidx.lifecycle.ViewModelProvider;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class EditEmailMembersInjector implements MembersInjector<EditEmailFragment> {
  private final Provider<ObjectWatcher> leakCanaryProvider;

  private final Provider<AnalyticsFunctions> analyticsProvider;

  /**
   * This provider and the next share the type InMemory<String>, so constructor argument order
   * alone decides which one becomes the class name and which the screen name.
   */
  private final Provider<InMemory<String>> firstStringPreferenceProvider;

  private final Provider<InMemory<String>> secondStringPreferenceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  /**
   * Preference is the rx-preferences wrapper around a single stored String setting; its value ends
   * up in the fragment's connectionEmailValue field.
   */
  private final Provider<Preference<String>> preferenceProvider;

  public EditEmailMembersInjector(Provider<ObjectWatcher> leakCanaryProvider,
      Provider<AnalyticsFunctions> analyticsProvider,
      Provider<InMemory<String>> firstStringPreferenceProvider,
      Provider<InMemory<String>> secondStringPreferenceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<F3ErrorFunctions> errorFunctionsProvider,
      Provider<Preference<String>> preferenceProvider) {
    this.leakCanaryProvider = leakCanaryProvider;
    this.analyticsProvider = analyticsProvider;
    this.firstStringPreferenceProvider = firstStringPreferenceProvider;
    this.secondStringPreferenceProvider = secondStringPreferenceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public void injectMembers(EditEmailFragment instance) {
    // Base-class members are injected first, in constructor-parameter order; the two
    // fragment-specific fields come last.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, leakCanaryProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, firstStringPreferenceProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringPreferenceProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorFunctions(instance, errorFunctionsProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectErrorFunctions(EditEmailFragment instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  public static void injectPreference(EditEmailFragment instance,
      Preference<String> preference) {
    // The fragment receives the Preference object itself, not its current String, so later reads
    // through it see whatever value is stored at that time.
    instance.connectionEmailValue = preference;
  }
}
