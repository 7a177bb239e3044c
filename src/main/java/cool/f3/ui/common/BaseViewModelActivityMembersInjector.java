/*
 * Injects a ViewModelActivity: four values go through static helpers on
 * BaseBottomSheetMembersInjector, and the view-model factory goes through this class's own
 * setViewModelFactory. That setter is also called from BaseFragmentMembersInjector2 and
 * BaseEditFragmentMembersInjector. Changing the field it writes therefore affects the answer-share
 * fragment and the profile-edit fragment too.
 */
package cool.f3.ui.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class BaseViewModelActivityMembersInjector<T extends ViewModel> implements MembersInjector<ViewModelActivity<T>> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  private final Provider<InMemory<String>> stringStore;

  /**
   * Both string stores have the same type, so only argument order tells them apart: stringStore
   * fills the current fragment class name and pendingStringStore the current screen name.
   */
  private final Provider<InMemory<String>> pendingStringStore;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public BaseViewModelActivityMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions, Provider<InMemory<String>> stringStore,
      Provider<InMemory<String>> pendingStringStore,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.stringStore = stringStore;
    this.pendingStringStore = pendingStringStore;
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(ViewModelActivity<T> instance) {
    BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringStore.get());
    BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, pendingStringStore.get());
    setViewModelFactory(instance, viewModelFactory.get());
  }

  /**
   * Writes the field with a plain assignment and no check, so whatever the caller passes is stored
   * as is and replaces any earlier factory.
   */
  public static <T extends ViewModel> void setViewModelFactory(ViewModelActivity<T> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
