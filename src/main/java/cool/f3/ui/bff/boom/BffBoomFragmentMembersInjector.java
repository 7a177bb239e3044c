package cool.f3.ui.bff.boom;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class BffBoomFragmentMembersInjector implements MembersInjector<BffBoomFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> stringValueProvider;

  private final Provider<InMemory<String>> secondStringValueProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MainNavigator> navigationControllerProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * stringValueProvider and secondStringValueProvider share one type. They are told apart only by
   * position, so callers must pass them in this order.
   */
  public BffBoomFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringValueProvider,
      Provider<InMemory<String>> secondStringValueProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainNavigator> navigationControllerProvider, Provider<Picasso> picassoProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringValueProvider = stringValueProvider;
    this.secondStringValueProvider = secondStringValueProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(BffBoomFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringValueProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringValueProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Each setter only assigns its field. navigationController and picasso stay as the fragment left
   * them until these run, and a repeat call overwrites.
   */
  public static void injectNavigationController(BffBoomFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectPicasso(BffBoomFragment instance, Picasso picasso) {
    instance.picassoForPhotos = picasso;
  }
}
