/*
 * Fills the fields of a ParticipantSearchFragment once it exists. injectMembers calls get() on
 * each of the eight providers and writes the six inherited values through the static helpers of
 * BaseBottomSheetMembersInjector, BaseViewModelActivityMembersInjector and
 * BaseListFragmentMembersInjector. It then sets the fragment's own ParticipantsAdapter and
 * MainNavigator. Those helper signatures require ParticipantSearchFragment to be both a
 * BaseFragment and a PaginatedListFragment.
 */
package cool.f3.ui.chat.search;

import androidx.lifecycle.ViewModelProvider;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.chat.common.participant.adapter.ParticipantsAdapter;
import cool.f3.ui.common.MainNavigator;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class ParticipantSearchFragmentMembersInjector implements dagger.MembersInjector<ParticipantSearchFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * Position decides which of the two InMemory<String> providers does what: this one feeds
   * currentlyOpenFragmentClassName and the next one feeds currentlyOpenScreenName.
   */
  private final Provider<InMemory<String>> firstStringStateProvider;

  private final Provider<InMemory<String>> secondStringStateProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<ParticipantsAdapter> participantAdapterProvider;

  private final Provider<MainNavigator> navigationFunctionsProvider;

  public ParticipantSearchFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> firstStringStateProvider,
      Provider<InMemory<String>> secondStringStateProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider,
      Provider<ParticipantsAdapter> participantAdapterProvider,
      Provider<MainNavigator> navigationFunctionsProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.firstStringStateProvider = firstStringStateProvider;
    this.secondStringStateProvider = secondStringStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.participantAdapterProvider = participantAdapterProvider;
    this.navigationFunctionsProvider = navigationFunctionsProvider;
  }

  /**
   * Unlike the StartChatFragment injector, this one sets no query preference. These eight calls
   * are everything a ParticipantSearchFragment receives from this class.
   */
  @Override
  public void injectMembers(ParticipantSearchFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, firstStringStateProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringStateProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    cool.f3.ui.common.BaseListFragmentMembersInjector.injectErrorFunctions(instance, errorFunctionsProvider.get());
    injectParticipantAdapter(instance, participantAdapterProvider.get());
    injectNavigationController(instance, navigationFunctionsProvider.get());
  }

  /**
   * The parameter is called participantAdapter, but the value is stored in the fragment's adapter
   * field. The method is static, so it needs only the fragment and the adapter.
   */
  public static void injectParticipantAdapter(ParticipantSearchFragment instance,
      ParticipantsAdapter participantAdapter) {
    instance.adapter = participantAdapter;
  }

  /**
   * Stores the navigator without a null check, like both setters in this class.
   */
  public static void injectNavigationController(ParticipantSearchFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }
}
