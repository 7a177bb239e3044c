/*
 * Fills the injected fields of a SearchUsernameFragment that already exists. injectMembers reads
 * each of its nine providers once and passes the first six values to static setters of
 * BaseBottomSheetMembersInjector, BaseViewModelActivityMembersInjector and
 * BaseListFragmentMembersInjector. It then sets the navigator and the two adapters through this
 * class's own setters. Those fields stay unset until it runs, so it has to be called before the
 * fragment uses them.
 */
package cool.f3.ui.search.username;

import androidx.lifecycle.ViewModelProvider;

import app.search.users.UserListAdapter;
import app.search.users.UserSearchAdapter;

import cool.app.F3ErrorFunctions;
import cool.app.FilterRelay;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class SearchUsernameFragment_MembersInjector implements MembersInjector<SearchUsernameFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * firstStringProvider and secondStringProvider share the type FilterRelay<String>. Only their
   * position in the constructor decides which one becomes the current fragment class name and
   * which the current screen name, and swapped arguments still compile.
   */
  private final Provider<FilterRelay<String>> firstStringProvider;

  private final Provider<FilterRelay<String>> secondStringProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<MainNavigator> commonUiProvider;

  /**
   * Feeds the field named adapter, while the UserListAdapter provider below feeds
   * searchHistoryAdapter; the two differ in type, so mixing them up fails to compile.
   */
  private final Provider<UserSearchAdapter> usernameViewProvider;

  private final Provider<UserListAdapter> secondUsernameViewProvider;

  public SearchUsernameFragment_MembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<FilterRelay<String>> firstStringProvider,
      Provider<FilterRelay<String>> secondStringProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider, Provider<MainNavigator> commonUiProvider,
      Provider<UserSearchAdapter> usernameViewProvider,
      Provider<UserListAdapter> secondUsernameViewProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.commonUiProvider = commonUiProvider;
    this.usernameViewProvider = usernameViewProvider;
    this.secondUsernameViewProvider = secondUsernameViewProvider;
  }

  @Override
  public void injectMembers(SearchUsernameFragment instance) {
    // The base-class values are set before the fragment's own three fields, and each provider's
    // get is called exactly once per injectMembers call.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, firstStringProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    cool.f3.ui.common.BaseListFragmentMembersInjector.injectErrorFunctions(instance, errorFunctionsProvider.get());
    injectCommonUi(instance, commonUiProvider.get());
    injectUsernameView(instance, usernameViewProvider.get());
    injectSecondUsernameView(instance, secondUsernameViewProvider.get());
  }

  /**
   * The parameter name differs from the target: the value lands in adapter, which must not be
   * private for this write from another class to compile.
   */
  public static void injectUsernameView(SearchUsernameFragment instance,
      UserSearchAdapter usernameView) {
    instance.adapter = usernameView;
  }

  public static void injectCommonUi(SearchUsernameFragment instance, MainNavigator commonUi) {
    instance.navigationController = commonUi;
  }

  public static void injectSecondUsernameView(SearchUsernameFragment instance,
      UserListAdapter secondUsernameView) {
    instance.searchHistoryAdapter = secondUsernameView;
  }
}
