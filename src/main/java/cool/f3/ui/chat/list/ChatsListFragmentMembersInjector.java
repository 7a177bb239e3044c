/*
 * Populates a ChatsListFragment with fifteen dependencies after it has been constructed.
 * injectMembers takes one value from each provider in a fixed order. Four go to the shared
 * base-class setters, and the view-model factory goes to the activity base injector's setter. The
 * remaining ten are written straight into the fragment's fields by this class's static setters.
 * Several setter names differ from the fields they write, so read a setter's body, not its name,
 * to see where a value lands.
 */
package cool.f3.ui.chat.list;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.data.bff.BffFriendRequestsSummary;
import cool.f3.data.chat.TypingTracker;
import cool.app.InMemory;
import cool.f3.ui.chat.list.adapter.ChatListAdapter;
import cool.f3.ui.common.AndroidNotificationsFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class ChatsListFragmentMembersInjector implements MembersInjector<ChatsListFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> optionalProvider;

  private final Provider<InMemory<String>> secondOptionalProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AndroidNotificationsFunctions> androidNotificationsFunctionsProvider;

  private final Provider<F3ErrorFunctions> f3ErrorFunctionsProvider;

  private final Provider<ChatListAdapter> localAdapterProvider;

  /**
   * Yields a MainNavigator, which injectChatState stores in the fragment's navigationController
   * field.
   */
  private final Provider<MainNavigator> navigationControllerProvider;

  private final Provider<TypingTracker> typingTrackerProvider;

  /**
   * Preference holding a BffFriendRequestsSummary, stored in bffRequestsSummary by
   * injectChatPreference.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<BffFriendRequestsSummary>> bffRequestsSummaryProvider;

  /**
   * Its Picasso instance is written to picassoForAvatars by injectPicasso.
   */
  private final Provider<com.squareup.picasso.Picasso> picassoForAvatarsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Integer>> unseenBffCountProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Integer>> unseenBffCountOldProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Integer>> unseenChatsCountProvider;

  /**
   * Three Preference<Integer> providers and two InMemory<String> providers share types, so only
   * their position in this constructor tells them apart.
   */
  public ChatsListFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> optionalProvider,
      Provider<InMemory<String>> secondOptionalProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AndroidNotificationsFunctions> androidNotificationsFunctionsProvider,
      Provider<F3ErrorFunctions> f3ErrorFunctionsProvider,
      Provider<ChatListAdapter> localAdapterProvider,
      Provider<MainNavigator> navigationControllerProvider,
      Provider<TypingTracker> typingTrackerProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<BffFriendRequestsSummary>> bffRequestsSummaryProvider,
      Provider<com.squareup.picasso.Picasso> picassoForAvatarsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Integer>> unseenBffCountProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Integer>> unseenBffCountOldProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Integer>> unseenChatsCountProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.optionalProvider = optionalProvider;
    this.secondOptionalProvider = secondOptionalProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidNotificationsFunctionsProvider = androidNotificationsFunctionsProvider;
    this.f3ErrorFunctionsProvider = f3ErrorFunctionsProvider;
    this.localAdapterProvider = localAdapterProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.typingTrackerProvider = typingTrackerProvider;
    this.bffRequestsSummaryProvider = bffRequestsSummaryProvider;
    this.picassoForAvatarsProvider = picassoForAvatarsProvider;
    this.unseenBffCountProvider = unseenBffCountProvider;
    this.unseenBffCountOldProvider = unseenBffCountOldProvider;
    this.unseenChatsCountProvider = unseenChatsCountProvider;
  }

  @Override
  public void injectMembers(ChatsListFragment instance) {
    // Inherited fields are assigned first, through the same base setters the other fragment
    // injectors use.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, optionalProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondOptionalProvider.get());
    // The view-model factory is set through the activity base injector, as in
    // TagFriendsFragmentMembersInjector.
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidNotifications(instance, androidNotificationsFunctionsProvider.get());
    injectF3ErrorFunctions(instance, f3ErrorFunctionsProvider.get());
    injectAdapter(instance, localAdapterProvider.get());
    // The setter is named for chat state, but it receives the navigator and assigns
    // navigationController.
    injectChatState(instance, navigationControllerProvider.get());
    injectTypingTracker(instance, typingTrackerProvider.get());
    injectChatPreference(instance, bffRequestsSummaryProvider.get());
    injectPicasso(instance, picassoForAvatarsProvider.get());
    // The three Integer preferences are read in constructor order and passed to the Second, Third
    // and Fourth setters in turn. Because their types match, swapping two constructor arguments
    // would swap the counters without any compile error.
    injectSecondIntegerPreference(instance, unseenBffCountProvider.get());
    injectThirdIntegerPreference(instance, unseenBffCountOldProvider.get());
    injectFourthIntegerPreference(instance, unseenChatsCountProvider.get());
  }

  /**
   * Each static setter below is a single assignment that overwrites the current field value with
   * no null check.
   */
  public static void injectAndroidNotifications(ChatsListFragment instance,
      AndroidNotificationsFunctions androidNotifications) {
    instance.androidNotificationsFunctions = androidNotifications;
  }

  /**
   * Named for chats, but it writes the BFF friend-requests summary preference.
   */
  public static void injectChatPreference(ChatsListFragment instance,
      Preference<BffFriendRequestsSummary> bffRequests) {
    instance.bffRequestsSummary = bffRequests;
  }

  public static void injectF3ErrorFunctions(ChatsListFragment instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  /**
   * Stores the adapter in localAdapter.
   */
  public static void injectAdapter(ChatsListFragment instance, ChatListAdapter adapter) {
    instance.localAdapter = adapter;
  }

  public static void injectChatState(ChatsListFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  /**
   * The field written is picassoForAvatars, not a field named after the setter.
   */
  public static void injectPicasso(ChatsListFragment instance, Picasso picasso) {
    instance.picassoForAvatars = picasso;
  }

  public static void injectTypingTracker(ChatsListFragment instance, TypingTracker typingTracker) {
    instance.typingTracker = typingTracker;
  }

  /**
   * Integer preferences map by setter: Second to unseenBffCount, Third to unseenBffCountOld, and
   * Fourth to unseenChatsCount.
   */
  public static void injectSecondIntegerPreference(ChatsListFragment instance,
      Preference<Integer> integerPreference) {
    instance.unseenBffCount = integerPreference;
  }

  public static void injectThirdIntegerPreference(ChatsListFragment instance,
      Preference<Integer> integerPreference) {
    instance.unseenBffCountOld = integerPreference;
  }

  public static void injectFourthIntegerPreference(ChatsListFragment instance,
      Preference<Integer> integerPreference) {
    instance.unseenChatsCount = integerPreference;
  }
}
