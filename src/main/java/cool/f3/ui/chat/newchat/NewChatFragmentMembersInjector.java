/*
 * Fills the dependency fields of a StartChatFragment after it has been constructed, as a Dagger
 * MembersInjector. The constructor only stores nine Providers, and nothing is fetched until
 * injectMembers runs. That method calls get() on each provider in turn. It writes the inherited
 * BaseFragment, view-model and PaginatedListFragment fields first, through the static helpers of
 * the other injectors, and then the fragment's own adapter, query preference and navigator fields.
 * Those helpers take BaseFragment and PaginatedListFragment parameters, so StartChatFragment must
 * be assignable to both for this class to compile.
 */
package cool.f3.ui.chat.newchat;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.chat.common.participant.adapter.ParticipantsAdapter;
import cool.f3.ui.common.MainNavigator;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class NewChatFragmentMembersInjector implements dagger.MembersInjector<StartChatFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * Both InMemory<String> providers have the same type, so only their position tells them apart.
   * The first feeds currentlyOpenFragmentClassName and the second feeds currentlyOpenScreenName,
   * and swapping them at construction would compile but cross the two values.
   */
  private final Provider<InMemory<String>> firstStringStateProvider;

  private final Provider<InMemory<String>> secondStringStateProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<ParticipantsAdapter> participantAdapterProvider;

  private final Provider<Preference<String>> stringPreferenceProvider;

  private final Provider<MainNavigator> navigationFunctionsProvider;

  public NewChatFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> firstStringStateProvider,
      Provider<InMemory<String>> secondStringStateProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider,
      Provider<ParticipantsAdapter> participantAdapterProvider,
      Provider<Preference<String>> stringPreferenceProvider,
      Provider<MainNavigator> navigationFunctionsProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.firstStringStateProvider = firstStringStateProvider;
    this.secondStringStateProvider = secondStringStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.participantAdapterProvider = participantAdapterProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
    this.navigationFunctionsProvider = navigationFunctionsProvider;
  }

  /**
   * Each call pulls a value from every provider again, so whether repeated injections see the same
   * objects depends on how the providers are scoped. The six inherited fields are set before the
   * fragment's own three.
   */
  @Override
  public void injectMembers(StartChatFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, firstStringStateProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringStateProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    cool.f3.ui.common.BaseListFragmentMembersInjector.injectErrorFunctions(instance, errorFunctionsProvider.get());
    injectAdapter(instance, participantAdapterProvider.get());
    injectQueryPreference(instance, stringPreferenceProvider.get());
    injectNavigationController(instance, navigationFunctionsProvider.get());
  }

  /**
   * Public and static so that code holding only a StartChatFragment, with no injector instance,
   * can set the field. The value is stored as given, with no null check.
   */
  public static void injectAdapter(StartChatFragment instance, ParticipantsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectNavigationController(StartChatFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectQueryPreference(StartChatFragment instance,
      Preference<String> queryPreference) {
    instance.queryPreference = queryPreference;
  }
}
