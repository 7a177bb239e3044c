/*
 * Fills a BlocksFragment's injected fields from seven providers. injectMembers first passes five
 * values to the static setters of two shared base-class injectors. It then sets the fragment's own
 * error-function and adapter fields through this class's static setters. Each provider's get()
 * runs once per injectMembers call, at injection time, so a provider that yields fresh objects
 * gives each fragment its own. The static setters assign fields directly, so other injection code
 * can call them on their own.
 */
package cool.f3.ui.settings.blocks;

import androidx.lifecycle.ViewModelProvider;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

import cool.f3.ui.settings.blocks.adapter.BlocksAdapter;

public final class BlocksFragmentMembersInjector implements MembersInjector<BlocksFragment> {
  private final Provider<ObjectWatcher> leakCanaryProvider;

  private final Provider<AnalyticsFunctions> analyticsProvider;

  /**
   * This provider and the next have the same type, InMemory<String>, so only constructor argument
   * order tells them apart. Swapping them would still compile but would put the class-name value
   * into the screen-name slot.
   */
  private final Provider<InMemory<String>> firstStringPreferenceProvider;

  private final Provider<InMemory<String>> secondStringPreferenceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<BlocksAdapter> contentProvider;

  public BlocksFragmentMembersInjector(Provider<ObjectWatcher> leakCanaryProvider,
      Provider<AnalyticsFunctions> analyticsProvider,
      Provider<InMemory<String>> firstStringPreferenceProvider,
      Provider<InMemory<String>> secondStringPreferenceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<F3ErrorFunctions> errorFunctionsProvider,
      Provider<BlocksAdapter> contentProvider) {
    this.leakCanaryProvider = leakCanaryProvider;
    this.analyticsProvider = analyticsProvider;
    this.firstStringPreferenceProvider = firstStringPreferenceProvider;
    this.secondStringPreferenceProvider = secondStringPreferenceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.contentProvider = contentProvider;
  }

  @Override
  public void injectMembers(BlocksFragment instance) {
    // Base-class members are injected first, in constructor-parameter order, and the fragment's
    // own fields follow.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, leakCanaryProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, firstStringPreferenceProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringPreferenceProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorFunctions(instance, errorFunctionsProvider.get());
    injectContent(instance, contentProvider.get());
  }

  public static void injectErrorFunctions(BlocksFragment instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  /**
   * The adapter field is assigned directly from another class, so it must stay visible from this
   * package; making it private would break this setter.
   */
  public static void injectContent(BlocksFragment instance, BlocksAdapter adapter) {
    instance.adapter = adapter;
  }
}
