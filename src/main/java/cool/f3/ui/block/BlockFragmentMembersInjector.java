/*
 * Fills a BlockFragment's fields from seven stored javax.inject Providers under Dagger's
 * MembersInjector contract. Five values go through the cool.f3.ui.common injectors shared with
 * other fragments, and the last two through this class's own setters.
 */
package cool.f3.ui.block;

import androidx.lifecycle.ViewModelProvider;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.utils.PreferenceHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class BlockFragmentMembersInjector implements MembersInjector<BlockFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> sessionIdProvider;

  private final Provider<InMemory<String>> userIdProvider;

  private final Provider<ViewModelProvider.Factory> lifecycleCallbacksProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<PreferenceHolder> helperProvider;

  /**
   * Stores the providers without calling or checking them. The two InMemory<String> slots share a
   * type, so their order must be kept.
   */
  public BlockFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> sessionIdProvider, Provider<InMemory<String>> userIdProvider,
      Provider<ViewModelProvider.Factory> lifecycleCallbacksProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider,
      Provider<PreferenceHolder> helperProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.userIdProvider = userIdProvider;
    this.lifecycleCallbacksProvider = lifecycleCallbacksProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Calls get() once per provider in the order written and assigns each result with no null check.
   */
  @Override
  public void injectMembers(BlockFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    // sessionIdProvider feeds the current fragment class name, and userIdProvider, on the next
    // line, feeds the current screen name.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, sessionIdProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, userIdProvider.get());
    // BlockFragment receives its view-model factory here, from lifecycleCallbacksProvider.
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, lifecycleCallbacksProvider.get());
    injectErrorFunctions(instance, errorFunctionsProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectErrorFunctions(BlockFragment instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  /**
   * Writes the questionRateLimiter field from the PreferenceHolder supplied by helperProvider; the
   * method name follows the provider and the parameter name follows the field.
   */
  public static void injectHelper(BlockFragment instance, PreferenceHolder questionRateLimiter) {
    instance.questionRateLimiter = questionRateLimiter;
  }
}
