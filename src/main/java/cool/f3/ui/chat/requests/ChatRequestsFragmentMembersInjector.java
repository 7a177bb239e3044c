/*
 * Injects a ChatRequestsFragment's dependencies in two layers. injectMembers first writes the
 * inherited fields through the static helpers of BaseBottomSheetMembersInjector,
 * BaseViewModelActivityMembersInjector and BaseListFragmentMembersInjector. It then writes the
 * fragment's own adapter, error functions, navigator and notification helper through the static
 * methods here. Every value comes from a provider's get() at the moment of injection, in the order
 * the calls appear. The helpers' parameter types mean ChatRequestsFragment must be both a
 * BaseFragment and a PaginatedListFragment.
 */
package cool.f3.ui.chat.requests;

import androidx.lifecycle.ViewModelProvider;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.chat.requests.adapter.RequestsAdapter;
import cool.f3.ui.common.AndroidNotificationsFunctions;
import cool.f3.ui.common.MainNavigator;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class ChatRequestsFragmentMembersInjector implements dagger.MembersInjector<ChatRequestsFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * First of two InMemory<String> providers of the same type. This one goes to
   * currentlyOpenFragmentClassName and the next one to currentlyOpenScreenName, so their order in
   * the constructor matters.
   */
  private final Provider<InMemory<String>> firstStringStateProvider;

  private final Provider<InMemory<String>> secondStringStateProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<RequestsAdapter> adapterProvider;

  /**
   * Also an F3ErrorFunctions provider, but its value lands in the fragment's own errorFunctions
   * field, while errorFunctionsProvider fills the inherited f3ErrorFunctions field. The two can
   * therefore be wired to different providers.
   */
  private final Provider<F3ErrorFunctions> secondErrorFunctionsProvider;

  private final Provider<MainNavigator> navigationFunctionsProvider;

  private final Provider<AndroidNotificationsFunctions> androidNotificationsFunctionsProvider;

  public ChatRequestsFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> firstStringStateProvider,
      Provider<InMemory<String>> secondStringStateProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider,
      Provider<RequestsAdapter> adapterProvider,
      Provider<F3ErrorFunctions> secondErrorFunctionsProvider,
      Provider<MainNavigator> navigationFunctionsProvider,
      Provider<AndroidNotificationsFunctions> androidNotificationsFunctionsProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.firstStringStateProvider = firstStringStateProvider;
    this.secondStringStateProvider = secondStringStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.adapterProvider = adapterProvider;
    this.secondErrorFunctionsProvider = secondErrorFunctionsProvider;
    this.navigationFunctionsProvider = navigationFunctionsProvider;
    this.androidNotificationsFunctionsProvider = androidNotificationsFunctionsProvider;
  }

  /**
   * get() is called once per provider per injection, ten calls in all. If any provider throws, the
   * fields set before it keep their new values and the rest keep their previous ones.
   */
  @Override
  public void injectMembers(ChatRequestsFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, firstStringStateProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringStateProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    cool.f3.ui.common.BaseListFragmentMembersInjector.injectErrorFunctions(instance, errorFunctionsProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectErrorFunctions(instance, secondErrorFunctionsProvider.get());
    injectNavigationController(instance, navigationFunctionsProvider.get());
    injectAndroidNotificationsFunctions(instance, androidNotificationsFunctionsProvider.get());
  }

  /**
   * Static setters like this one let other code assign a single field on a ChatRequestsFragment
   * without building the whole injector. Each one writes the value as given, null included.
   */
  public static void injectAdapter(ChatRequestsFragment instance, RequestsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectAndroidNotificationsFunctions(ChatRequestsFragment instance,
      AndroidNotificationsFunctions androidNotificationsFunctions) {
    instance.androidNotificationsFunctions = androidNotificationsFunctions;
  }

  public static void injectErrorFunctions(ChatRequestsFragment instance,
      F3ErrorFunctions errorFunctions) {
    instance.errorFunctions = errorFunctions;
  }

  public static void injectNavigationController(ChatRequestsFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }
}
