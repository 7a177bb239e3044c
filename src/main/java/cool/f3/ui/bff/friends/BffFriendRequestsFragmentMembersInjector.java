package cool.f3.ui.bff.friends;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.data.bff.BffFriendRequestsSummary;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.user.features.UserFeaturesFunctions;
import cool.f3.ui.boomsnackbar.BoomSnackbar;
import cool.f3.ui.boomsnackbar.MotivatorItem;
import cool.f3.ui.common.AndroidNotificationsFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * Despite its name, this injector targets BffFriendsFragment. Every setter below writes a field of
 * that class, often under a name different from the setter's.
 */
public final class BffFriendRequestsFragmentMembersInjector implements MembersInjector<BffFriendsFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> stringValueProvider;

  private final Provider<InMemory<String>> secondStringValueProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AndroidNotificationsFunctions> androidNotificationsFunctionsProvider;

  private final Provider<MainNavigator> navigationControllerProvider;

  private final Provider<UserFeaturesFunctions> userFeaturesFunctionsProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  private final Provider<F3ErrorFunctions> f3ErrorFunctionsProvider;

  private final Provider<BoomSnackbar> bffActionHandlerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Preference<BffFriendRequestsSummary>> bffRequestsSummaryProvider;

  private final Provider<BehaviorSubject<MotivatorItem>> bffLocalActionSubjectProvider;

  private final Provider<Preference<Boolean>> settingsHideMeFromBffGameProvider;

  private final Provider<Preference<String>> preferredGenderFilterProvider;

  /**
   * Sixteen providers matched by position. stringValueProvider and secondStringValueProvider share
   * one type, so swapping them compiles but swaps the values.
   */
  public BffFriendRequestsFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringValueProvider,
      Provider<InMemory<String>> secondStringValueProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AndroidNotificationsFunctions> androidNotificationsFunctionsProvider,
      Provider<MainNavigator> navigationControllerProvider,
      Provider<UserFeaturesFunctions> userFeaturesFunctionsProvider,
      Provider<ShareFunctions> shareFunctionsProvider,
      Provider<F3ErrorFunctions> f3ErrorFunctionsProvider,
      Provider<BoomSnackbar> bffActionHandlerProvider, Provider<Picasso> picassoProvider,
      Provider<Preference<BffFriendRequestsSummary>> bffRequestsSummaryProvider,
      Provider<BehaviorSubject<MotivatorItem>> bffLocalActionSubjectProvider,
      Provider<Preference<Boolean>> settingsHideMeFromBffGameProvider,
      Provider<Preference<String>> preferredGenderFilterProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringValueProvider = stringValueProvider;
    this.secondStringValueProvider = secondStringValueProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidNotificationsFunctionsProvider = androidNotificationsFunctionsProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.userFeaturesFunctionsProvider = userFeaturesFunctionsProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
    this.f3ErrorFunctionsProvider = f3ErrorFunctionsProvider;
    this.bffActionHandlerProvider = bffActionHandlerProvider;
    this.picassoProvider = picassoProvider;
    this.bffRequestsSummaryProvider = bffRequestsSummaryProvider;
    this.bffLocalActionSubjectProvider = bffLocalActionSubjectProvider;
    this.settingsHideMeFromBffGameProvider = settingsHideMeFromBffGameProvider;
    this.preferredGenderFilterProvider = preferredGenderFilterProvider;
  }

  @Override
  public void injectMembers(BffFriendsFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringValueProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringValueProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidNotificationsFunctions(instance, androidNotificationsFunctionsProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    injectUserFeaturesFunctions(instance, userFeaturesFunctionsProvider.get());
    injectShareFunctions(instance, shareFunctionsProvider.get());
    injectF3ErrorFunctions(instance, f3ErrorFunctionsProvider.get());
    injectBffActionHandler(instance, bffActionHandlerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectBffRequestsSummary(instance, bffRequestsSummaryProvider.get());
    injectBffLocalActionSubject(instance, bffLocalActionSubjectProvider.get());
    injectSettingsHideMeFromBffGame(instance, settingsHideMeFromBffGameProvider.get());
    injectPreferredGenderFilter(instance, preferredGenderFilterProvider.get());
  }

  public static void injectAndroidNotificationsFunctions(BffFriendsFragment instance,
      AndroidNotificationsFunctions androidNotificationsFunctions) {
    instance.androidNotificationsFunctions = androidNotificationsFunctions;
  }

  public static void injectNavigationController(BffFriendsFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  /**
   * The ShareFunctions value is stored in the field onRefreshRequested.
   */
  public static void injectShareFunctions(BffFriendsFragment instance,
      ShareFunctions shareFunctions) {
    instance.shareFunctions = shareFunctions;
  }

  /**
   * Stored in the field errorFunctions.
   */
  public static void injectF3ErrorFunctions(BffFriendsFragment instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.errorFunctions = f3ErrorFunctions;
  }

  /**
   * The BoomSnackbar is stored in the field bffMatchFlyoutNotification.
   */
  public static void injectBffActionHandler(BffFriendsFragment instance,
      BoomSnackbar bffActionHandler) {
    instance.bffMatchFlyoutNotification = bffActionHandler;
  }

  /**
   * Stored in bffFriendRequestSummary, singular "Request", unlike the BffController field
   * bffRequestsSummary.
   */
  public static void injectBffRequestsSummary(BffFriendsFragment instance,
      Preference<BffFriendRequestsSummary> bffRequestsSummary) {
    instance.bffFriendRequestSummary = bffRequestsSummary;
  }

  /**
   * Same field name and type as in BffController's injector. The two share one subject only if
   * both setters receive the same instance.
   */
  public static void injectBffLocalActionSubject(BffFriendsFragment instance,
      BehaviorSubject<MotivatorItem> bffLocalActionSubject) {
    instance.bffLocalActionSubject = bffLocalActionSubject;
  }

  /**
   * The settingsHideMeFromBffGame preference lands in featureBffUnlockEnabled. Code reading that
   * field gets the hide-me setting's value.
   */
  public static void injectSettingsHideMeFromBffGame(BffFriendsFragment instance,
      Preference<Boolean> featureBffUnlockEnabled) {
    instance.featureBffUnlockEnabled = featureBffUnlockEnabled;
  }

  public static void injectUserFeaturesFunctions(BffFriendsFragment instance,
      UserFeaturesFunctions userFeaturesFunctions) {
    instance.userFeaturesFunctions = userFeaturesFunctions;
  }

  /**
   * The preferredGenderFilter preference lands in the field pendingUserIdPreference.
   */
  public static void injectPreferredGenderFilter(BffFriendsFragment instance,
      Preference<String> pendingUserIdPreference) {
    instance.pendingUserIdPreference = pendingUserIdPreference;
  }

  /**
   * Only one Picasso is taken here, and it fills picassoForAvatars.
   */
  public static void injectPicasso(BffFriendsFragment instance, Picasso picassoForAvatars) {
    instance.picassoForAvatars = picassoForAvatars;
  }
}
