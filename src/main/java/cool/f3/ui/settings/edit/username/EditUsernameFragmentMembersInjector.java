/*
 * Fills the dependency fields of an EditUsernameFragment from seven providers that are held since
 * construction. injectMembers takes one value from each provider when it is called. It hands the
 * first five values to the shared base-class setters and writes the last two through this class's
 * own static setters. Those setters assign the fragment's fields directly, so the fields must stay
 * visible to this package. Other code can call the setters without building an injector.
 */
package cool.f3.ui.settings.edit.username;

import androidx.lifecycle.ViewModelProvider;

import cool.app.F3ErrorFunctions;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.InMemory;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUsernameFragmentMembersInjector implements MembersInjector<EditUsernameFragment> {
  private final Provider<leakcanary.ObjectWatcher> leakCanaryProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * Has the same type as secondStringRelayProvider, so only constructor position tells the two
   * apart. Swapping those two arguments still compiles, but it exchanges the values stored as the
   * current fragment class name and the current screen name.
   */
  private final Provider<InMemory<String>> stringRelayProvider;

  private final Provider<InMemory<String>> secondStringRelayProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<Preference<String>> currentUsernameProvider;

  public EditUsernameFragmentMembersInjector(Provider<leakcanary.ObjectWatcher> leakCanaryProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringRelayProvider,
      Provider<InMemory<String>> secondStringRelayProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider,
      Provider<Preference<String>> currentUsernameProvider) {
    this.leakCanaryProvider = leakCanaryProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringRelayProvider = stringRelayProvider;
    this.secondStringRelayProvider = secondStringRelayProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.currentUsernameProvider = currentUsernameProvider;
  }

  /**
   * Calls get() on every provider once per call, so the fragment keeps whatever each provider
   * returns at that moment. Nothing is null-checked before it is stored.
   */
  @Override
  public void injectMembers(EditUsernameFragment instance) {
    // The five base-class members are set before this fragment's own two fields. Each step writes
    // a different field.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, leakCanaryProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringRelayProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringRelayProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    setErrorFunctions(instance, errorFunctionsProvider.get());
    setCurrentUsername(instance, currentUsernameProvider.get());
  }

  public static void setErrorFunctions(EditUsernameFragment instance,
      F3ErrorFunctions errorFunctions) {
    instance.f3ErrorFunctions = errorFunctions;
  }

  public static void setCurrentUsername(EditUsernameFragment instance,
      Preference<String> currentUsername) {
    // The preference passed in as currentUsername is stored in the field named username.
    instance.username = currentUsername;
  }
}
