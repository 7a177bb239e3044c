/*
 * Injects a ViewModelFragment with four values. The object watcher, analytics functions and
 * current screen name go through static helpers on BaseDialogMembersInjector, then the view-model
 * factory goes through this class's setViewModelFactory. Unlike the activity injector, it takes a
 * single string store, which becomes the screen name; there is no fragment-class-name slot here.
 */
package cool.f3.ui.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class BaseViewModelFragmentMembersInjector<T extends ViewModel> implements MembersInjector<ViewModelFragment<T>> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  private final Provider<InMemory<String>> stringStore;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public BaseViewModelFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions, Provider<InMemory<String>> stringStore,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.stringStore = stringStore;
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(ViewModelFragment<T> instance) {
    BaseDialogMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    BaseDialogMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    BaseDialogMembersInjector.injectCurrentScreenName(instance, stringStore.get());
    setViewModelFactory(instance, viewModelFactory.get());
  }

  /**
   * Writes ViewModelFragment's field; it is separate from the same-named setter in
   * BaseViewModelActivityMembersInjector, which takes a ViewModelActivity instead.
   */
  public static <T extends ViewModel> void setViewModelFactory(ViewModelFragment<T> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
