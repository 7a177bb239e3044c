/*
 * Fills the injectable fields of a SearchSongsFragment. injectMembers pulls one value from several
 * of the providers held here and hands each value to a static setter. Most of those setters live
 * on shared base-class injectors, and the last one, injectPicasso, is defined in this class. The
 * providers are fixed at construction and are read only inside injectMembers, so each injection
 * asks them afresh.
 */
package cool.f3.ui.profile.me.spotify;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class PicassoMembersInjector implements MembersInjector<SearchSongsFragment> {
  private final Provider<ObjectWatcher> leakWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> userIdProvider;

  private final Provider<InMemory<String>> sessionIdProvider;

  private final Provider<ViewModelProvider.Factory> navigationProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<Picasso> picassoProvider;

  public PicassoMembersInjector(Provider<ObjectWatcher> leakWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> userIdProvider,
      Provider<InMemory<String>> sessionIdProvider, Provider<ViewModelProvider.Factory> navigationProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider, Provider<Picasso> picassoProvider) {
    this.leakWatcherProvider = leakWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.userIdProvider = userIdProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.navigationProvider = navigationProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * The base-class setters run first and the fragment's own Picasso field comes last. If a
   * provider throws partway through, the fields set before it stay set and the later ones are left
   * untouched.
   */
  @Override
  public void injectMembers(SearchSongsFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, leakWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, navigationProvider.get());
    cool.f3.ui.common.BaseListFragmentMembersInjector.injectErrorFunctions(instance, errorFunctionsProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * This setter is public and static, so a caller holding an already built fragment can set the
   * field without building this injector. It assigns the package-visible picasso field directly
   * with no null check, so a null Picasso is stored as is.
   */
  public static void injectPicasso(SearchSongsFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
