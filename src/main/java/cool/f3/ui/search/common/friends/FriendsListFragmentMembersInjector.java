/*
 * Injects every field that a BaseFriendsFragment needs, for any view model type T that extends
 * FriendsViewModel. injectMembers reads each of its nine providers once per call. Five values go
 * to the static setters of the bottom sheet and view model injectors, and four go to this class's
 * own setters. The setters take the fragment and the value directly, so subclass injectors can
 * repeat these assignments without building this class.
 */
package cool.f3.ui.search.common.friends;

import androidx.lifecycle.ViewModelProvider;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.ui.common.MainNavigator;
import cool.f3.ui.search.common.friends.adapter.FriendsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * Fills the base fragment fields and the four declared on BaseFriendsFragment. The Facebook and
 * Twitter fragment injectors reuse its static setters for this shared part.
 */
public final class FriendsListFragmentMembersInjector<T extends FriendsViewModel> implements MembersInjector<BaseFriendsFragment<T>> {
  /**
   * Leak watcher handed to the bottom sheet's injectObjectWatcher setter.
   */
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * Goes to injectCurrentFragmentClassName. This field and the next both have type
   * InMemory<String>, so only their position in the constructor keeps them apart.
   */
  private final Provider<InMemory<String>> stringSetting1Provider;

  /**
   * Goes to injectCurrentScreenName.
   */
  private final Provider<InMemory<String>> stringSetting2Provider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FriendsAdapter> adapterProvider;

  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  private final Provider<F3ErrorFunctions> f3ErrorFunctionsProvider;

  private final Provider<MainNavigator> navigationControllerProvider;

  /**
   * The providers must arrive in this order. The two InMemory<String> parameters share a type, so
   * a call that swaps them still compiles but puts the class name and the screen name into each
   * other's fields.
   */
  public FriendsListFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider, Provider<AnalyticsFunctions> analyticsFunctionsProvider, Provider<InMemory<String>> stringSetting1Provider, Provider<InMemory<String>> stringSetting2Provider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<FriendsAdapter> adapterProvider, Provider<ConnectionsFunctions> connectionsFunctionsProvider, Provider<F3ErrorFunctions> f3ErrorFunctionsProvider, Provider<MainNavigator> navigationControllerProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringSetting1Provider = stringSetting1Provider;
    this.stringSetting2Provider = stringSetting2Provider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.connectionsFunctionsProvider = connectionsFunctionsProvider;
    this.f3ErrorFunctionsProvider = f3ErrorFunctionsProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  @Override
  public void injectMembers(BaseFriendsFragment<T> instance) {
    // The bottom sheet fields come first: leak watcher, analytics, and the two string holders.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringSetting1Provider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, stringSetting2Provider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    // The fields declared on BaseFriendsFragment follow. Each get happens here at injection time,
    // so a provider that builds new objects gives each fragment its own adapter.
    injectAdapter(instance, adapterProvider.get());
    injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    injectF3ErrorFunctions(instance, f3ErrorFunctionsProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  /**
   * These setters are generic in T, so one setter serves fragments with any view model type. The
   * Facebook and Twitter fragment injectors call these four directly.
   */
  public static <T extends FriendsViewModel> void injectAdapter(BaseFriendsFragment<T> instance, FriendsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static <T extends FriendsViewModel> void injectConnectionsFunctions(BaseFriendsFragment<T> instance, ConnectionsFunctions connectionsFunctions) {
    instance.connectionsFunctions = connectionsFunctions;
  }

  public static <T extends FriendsViewModel> void injectF3ErrorFunctions(BaseFriendsFragment<T> instance, F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  public static <T extends FriendsViewModel> void injectNavigationController(BaseFriendsFragment<T> instance, MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }
}
