/*
 * Injects the four fields every BaseFragment carries: the LeakCanary ObjectWatcher, the
 * AnalyticsFunctions and two in-memory strings. The injectors for StartChatFragment,
 * ChatRequestsFragment, ParticipantSearchFragment and PaginatedListFragment also call its static
 * setters directly, filling these base fields first and their own fields afterwards.
 */
package cool.f3.ui.common;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class BaseBottomSheetMembersInjector implements dagger.MembersInjector<BaseFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * First of two InMemory<String> providers. It becomes currentlyOpenFragmentClassName and the
   * second becomes currentlyOpenScreenName, so constructor order decides which is which.
   */
  private final Provider<InMemory<String>> firstStringStateProvider;

  private final Provider<InMemory<String>> secondStringStateProvider;

  public BaseBottomSheetMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> firstStringStateProvider,
      Provider<InMemory<String>> secondStringStateProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.firstStringStateProvider = firstStringStateProvider;
    this.secondStringStateProvider = secondStringStateProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectObjectWatcher(instance, refWatcherProvider.get());
    injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    injectCurrentFragmentClassName(instance, firstStringStateProvider.get());
    injectCurrentScreenName(instance, secondStringStateProvider.get());
  }

  public static void injectAnalyticsFunctions(BaseFragment instance,
      AnalyticsFunctions analyticsFunctions) {
    instance.analyticsFunctions = analyticsFunctions;
  }

  /**
   * The parameter is called currentFragmentClassName but is stored in the field
   * currentlyOpenFragmentClassName. The screen-name setter below follows the same pattern with
   * currentlyOpenScreenName.
   */
  public static void injectCurrentFragmentClassName(BaseFragment instance,
      InMemory<String> currentFragmentClassName) {
    instance.currentlyOpenFragmentClassName = currentFragmentClassName;
  }

  public static void injectCurrentScreenName(BaseFragment instance,
      InMemory<String> currentScreenName) {
    instance.currentlyOpenScreenName = currentScreenName;
  }

  public static void injectObjectWatcher(BaseFragment instance, ObjectWatcher objectWatcher) {
    instance.objectWatcher = objectWatcher;
  }
}
