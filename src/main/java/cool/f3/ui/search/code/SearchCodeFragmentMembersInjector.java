/*
 * Fills a SearchCodeFragment's dependencies. The object watcher, analytics and view-model factory
 * go through the shared base injectors, followed by the fragment's own error helper, PhotoAdapter,
 * navigator and a Boolean preference. injectMembers calls get on seven of the nine stored
 * providers, once per injection.
 */
package cool.f3.ui.search.code;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3ErrorFunctions;
import cool.app.FilterRelay;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

import app.photo.ui.PhotoAdapter;

public final class SearchCodeFragmentMembersInjector implements MembersInjector<SearchCodeFragment> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  private final Provider<FilterRelay<String>> userStore;

  private final Provider<FilterRelay<String>> emailStore;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<F3ErrorFunctions> errorFunctions;

  /**
   * The injector keeps no adapter of its own. Each injection calls get on this provider, and the
   * fragment holds whatever that call returns.
   */
  private final Provider<PhotoAdapter> adapter;

  private final Provider<MainNavigator> commonDependency;

  private final Provider<Preference<Boolean>> prefBoolean;

  public SearchCodeFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions,
      Provider<FilterRelay<String>> userStore, Provider<FilterRelay<String>> emailStore,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<F3ErrorFunctions> errorFunctions, Provider<PhotoAdapter> adapter,
      Provider<MainNavigator> commonDependency, Provider<Preference<Boolean>> prefBoolean) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.userStore = userStore;
    this.emailStore = emailStore;
    this.viewModelFactory = viewModelFactory;
    this.errorFunctions = errorFunctions;
    this.adapter = adapter;
    this.commonDependency = commonDependency;
    this.prefBoolean = prefBoolean;
  }

  @Override
  public void injectMembers(SearchCodeFragment instance) {
    // Base-level fields go first, through the BaseBottomSheetMembersInjector and
    // BaseViewModelActivityMembersInjector helpers, which accept the fragment through their own
    // parameter types.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    injectErrorFunctions(instance, errorFunctions.get());
    injectAdapter(instance, adapter.get());
    injectCommonDependency(instance, commonDependency.get());
    // The Boolean preference ends up in settingsNotificationInAppVibration, as
    // injectBooleanPreference shows.
    injectBooleanPreference(instance, prefBoolean.get());
  }

  public static void injectAdapter(SearchCodeFragment instance, PhotoAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectErrorFunctions(SearchCodeFragment instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  /**
   * Stores the MainNavigator in navigationController. Like the other setters here, it assigns
   * without a null check.
   */
  public static void injectCommonDependency(SearchCodeFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectBooleanPreference(SearchCodeFragment instance,
      Preference<Boolean> settingsNotificationInAppVibration) {
    instance.settingsNotificationInAppVibration = settingsNotificationInAppVibration;
  }
}
