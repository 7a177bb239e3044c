/*
 * Injects the base fields of any PaginatedListFragment, whatever its view model type T and item
 * type E. injectMembers first reuses the setters of BaseBottomSheetMembersInjector for the
 * BaseFragment fields. It then passes the ViewModelProvider.Factory to
 * BaseViewModelActivityMembersInjector.setViewModelFactory and sets the error functions last. The
 * three chat list injectors repeat exactly this sequence before adding their own fields.
 */
package cool.f3.ui.common;

import androidx.lifecycle.ViewModelProvider;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * T is bounded by PagedViewModel<E>, which ties the fragment's view model type to its item type.
 * The injector itself uses neither type beyond passing the instance along.
 */
public final class BaseListFragmentMembersInjector<T extends PagedViewModel<E>, E> implements dagger.MembersInjector<PaginatedListFragment<T, E>> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * The two InMemory<String> providers go, in order, to currentlyOpenFragmentClassName and then to
   * currentlyOpenScreenName.
   */
  private final Provider<InMemory<String>> firstStringStateProvider;

  private final Provider<InMemory<String>> secondStringStateProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  public BaseListFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> firstStringStateProvider,
      Provider<InMemory<String>> secondStringStateProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.firstStringStateProvider = firstStringStateProvider;
    this.secondStringStateProvider = secondStringStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
  }

  @Override
  public void injectMembers(PaginatedListFragment<T, E> instance) {
    BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, firstStringStateProvider.get());
    BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringStateProvider.get());
    // This call compiles only because setViewModelFactory's parameter type accepts a
    // PaginatedListFragment.
    BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorFunctions(instance, errorFunctionsProvider.get());
  }

  /**
   * Static and generic, so it can be called without an injector instance. It writes
   * PaginatedListFragment.f3ErrorFunctions directly.
   */
  public static <T extends PagedViewModel<E>, E> void injectErrorFunctions(PaginatedListFragment<T, E> instance,
      F3ErrorFunctions errorFunctions) {
    instance.f3ErrorFunctions = errorFunctions;
  }
}
