package cool.f3.ui.boomsnackbar;

import android.content.res.Resources;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.data.bff.BffFriendRequestsSummary;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.data.user.features.UserFeaturesFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Provider;

/**
 * Holds one Provider per BffController dependency and offers a static setter per field. Each
 * setter writes straight into a BffController field, so those fields must stay reachable from this
 * package under the names used here.
 */
public final class BffControllerMembersInjector implements MembersInjector<BffController> {
  private final Provider<F3ErrorFunctions> f3ErrorFunctionsProvider;

  private final Provider<MainNavigator> navigationControllerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<ServerTimeProvider> timeProviderProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserFeaturesFunctions> userFeaturesFunctionsProvider;

  private final Provider<Preference<String>> alertStateSetGenderProvider;

  private final Provider<BehaviorSubject<MotivatorItem>> bffLocalActionSubjectProvider;

  private final Provider<InMemory<Integer>> bffPendingSuperRequestsCountProvider;

  private final Provider<InMemory<Integer>> bffPictureHeightProvider;

  private final Provider<Preference<String>> avatarUrlProvider;

  private final Provider<Preference<Long>> newBffFriendsBlockedUntilProvider;

  private final Provider<Picasso> picassoForAvatarsProvider;

  private final Provider<Picasso> picassoForPhotosProvider;

  private final Provider<Picasso> picassoForProfilePhotosProvider;

  private final Provider<Preference<Boolean>> settingsHideMeFromBffGameProvider;

  private final Provider<InMemory<Boolean>> shouldShowBffTutorialProvider;

  private final Provider<InMemory<Integer>> bffPictureWidthProvider;

  private final Provider<Preference<Integer>> superRequestConsumableRemainingCountProvider;

  private final Provider<Preference<Integer>> superRequestFreeRemainingCountProvider;

  private final Provider<Preference<Long>> superRequestFreeDisabledUntilTimeProvider;

  private final Provider<InMemory<Integer>> swipeAccumulatorProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  private final Provider<Preference<String>> lastSeenBffUserIdProvider;

  private final Provider<Preference<String>> preferredGenderFilterProvider;

  private final Provider<Preference<BffFriendRequestsSummary>> bffRequestsSummaryProvider;

  private final Provider<Preference<Boolean>> showSuperRequestExplanatoryPopupProvider;

  /**
   * Arguments are matched to fields only by position. Many share a type: three Provider<Picasso>,
   * five Provider<Preference<String>>, four Provider<InMemory<Integer>>, and pairs of
   * Preference<Long>, Preference<Boolean> and Preference<Integer>. Swapping two of the same type
   * still compiles but hands BffController the wrong object.
   */
  public BffControllerMembersInjector(Provider<F3ErrorFunctions> f3ErrorFunctionsProvider,
      Provider<MainNavigator> navigationControllerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<ServerTimeProvider> timeProviderProvider, Provider<Resources> resourcesProvider,
      Provider<UserFeaturesFunctions> userFeaturesFunctionsProvider,
      Provider<Preference<String>> alertStateSetGenderProvider,
      Provider<BehaviorSubject<MotivatorItem>> bffLocalActionSubjectProvider,
      Provider<InMemory<Integer>> bffPendingSuperRequestsCountProvider,
      Provider<InMemory<Integer>> bffPictureHeightProvider,
      Provider<Preference<String>> avatarUrlProvider,
      Provider<Preference<Long>> newBffFriendsBlockedUntilProvider,
      Provider<Picasso> picassoForAvatarsProvider, Provider<Picasso> picassoForPhotosProvider,
      Provider<Picasso> picassoForProfilePhotosProvider,
      Provider<Preference<Boolean>> settingsHideMeFromBffGameProvider,
      Provider<InMemory<Boolean>> shouldShowBffTutorialProvider,
      Provider<InMemory<Integer>> bffPictureWidthProvider,
      Provider<Preference<Integer>> superRequestConsumableRemainingCountProvider,
      Provider<Preference<Integer>> superRequestFreeRemainingCountProvider,
      Provider<Preference<Long>> superRequestFreeDisabledUntilTimeProvider,
      Provider<InMemory<Integer>> swipeAccumulatorProvider,
      Provider<Preference<String>> currentUserIdProvider,
      Provider<Preference<String>> lastSeenBffUserIdProvider,
      Provider<Preference<String>> preferredGenderFilterProvider,
      Provider<Preference<BffFriendRequestsSummary>> bffRequestsSummaryProvider,
      Provider<Preference<Boolean>> showSuperRequestExplanatoryPopupProvider) {
    // Only the Provider references are stored. No get() runs here, so building this injector
    // creates none of the 27 dependencies.
    this.f3ErrorFunctionsProvider = f3ErrorFunctionsProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.resourcesProvider = resourcesProvider;
    this.userFeaturesFunctionsProvider = userFeaturesFunctionsProvider;
    this.alertStateSetGenderProvider = alertStateSetGenderProvider;
    this.bffLocalActionSubjectProvider = bffLocalActionSubjectProvider;
    this.bffPendingSuperRequestsCountProvider = bffPendingSuperRequestsCountProvider;
    this.bffPictureHeightProvider = bffPictureHeightProvider;
    this.avatarUrlProvider = avatarUrlProvider;
    this.newBffFriendsBlockedUntilProvider = newBffFriendsBlockedUntilProvider;
    this.picassoForAvatarsProvider = picassoForAvatarsProvider;
    this.picassoForPhotosProvider = picassoForPhotosProvider;
    this.picassoForProfilePhotosProvider = picassoForProfilePhotosProvider;
    this.settingsHideMeFromBffGameProvider = settingsHideMeFromBffGameProvider;
    this.shouldShowBffTutorialProvider = shouldShowBffTutorialProvider;
    this.bffPictureWidthProvider = bffPictureWidthProvider;
    this.superRequestConsumableRemainingCountProvider = superRequestConsumableRemainingCountProvider;
    this.superRequestFreeRemainingCountProvider = superRequestFreeRemainingCountProvider;
    this.superRequestFreeDisabledUntilTimeProvider = superRequestFreeDisabledUntilTimeProvider;
    this.swipeAccumulatorProvider = swipeAccumulatorProvider;
    this.currentUserIdProvider = currentUserIdProvider;
    this.lastSeenBffUserIdProvider = lastSeenBffUserIdProvider;
    this.preferredGenderFilterProvider = preferredGenderFilterProvider;
    this.bffRequestsSummaryProvider = bffRequestsSummaryProvider;
    this.showSuperRequestExplanatoryPopupProvider = showSuperRequestExplanatoryPopupProvider;
  }

  @Override
  public void injectMembers(BffController instance) {
    injectF3ErrorFunctions(instance, f3ErrorFunctionsProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectUserFeaturesFunctions(instance, userFeaturesFunctionsProvider.get());
    injectAlertStateSetGender(instance, alertStateSetGenderProvider.get());
    injectBffLocalActionSubject(instance, bffLocalActionSubjectProvider.get());
    injectBffPendingSuperRequestsCount(instance, bffPendingSuperRequestsCountProvider.get());
    injectBffPictureHeight(instance, bffPictureHeightProvider.get());
    injectAvatarUrl(instance, avatarUrlProvider.get());
    injectNewBffFriendsBlockedUntil(instance, newBffFriendsBlockedUntilProvider.get());
    injectPicassoForAvatars(instance, picassoForAvatarsProvider.get());
    injectPicassoForPhotos(instance, picassoForPhotosProvider.get());
    injectPicassoForProfilePhotos(instance, picassoForProfilePhotosProvider.get());
    injectSettingsHideMeFromBffGame(instance, settingsHideMeFromBffGameProvider.get());
    injectShouldShowBffTutorial(instance, shouldShowBffTutorialProvider.get());
    injectBffPictureWidth(instance, bffPictureWidthProvider.get());
    injectSuperRequestConsumableRemainingCount(instance, superRequestConsumableRemainingCountProvider.get());
    injectSuperRequestFreeRemainingCount(instance, superRequestFreeRemainingCountProvider.get());
    injectSuperRequestFreeDisabledUntilTime(instance, superRequestFreeDisabledUntilTimeProvider.get());
    injectSwipeAccumulator(instance, swipeAccumulatorProvider.get());
    injectCurrentUserId(instance, currentUserIdProvider.get());
    injectLastSeenBffUserId(instance, lastSeenBffUserIdProvider.get());
    injectPreferredGenderFilter(instance, preferredGenderFilterProvider.get());
    injectBffRequestsSummary(instance, bffRequestsSummaryProvider.get());
    injectShowSuperRequestExplanatoryPopup(instance, showSuperRequestExplanatoryPopupProvider.get());
  }

  /**
   * Every setter below is a plain field assignment with no null check. A second call replaces the
   * earlier value, so BffController sees whatever was passed last.
   */
  public static void injectF3ErrorFunctions(BffController instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  public static void injectNavigationController(BffController instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectLocalBroadcastManager(BffController instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  /**
   * The ServerTimeProvider goes into the field named timeProvider.
   */
  public static void injectTimeProvider(BffController instance, ServerTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  public static void injectResources(BffController instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectUserFeaturesFunctions(BffController instance,
      UserFeaturesFunctions userFeaturesFunctions) {
    instance.userFeaturesFunctions = userFeaturesFunctions;
  }

  public static void injectAlertStateSetGender(BffController instance,
      Preference<String> alertStateSetGender) {
    instance.alertStateSetGender = alertStateSetGender;
  }

  /**
   * BffFriendRequestsFragmentMembersInjector has a setter for a field with the same name and type.
   * The controller and that fragment hold one subject only if both setters get the same instance.
   */
  public static void injectBffLocalActionSubject(BffController instance,
      BehaviorSubject<MotivatorItem> bffLocalActionSubject) {
    instance.bffLocalActionSubject = bffLocalActionSubject;
  }

  public static void injectBffPendingSuperRequestsCount(BffController instance,
      InMemory<Integer> bffPendingSuperRequestsCount) {
    instance.bffPendingSuperRequestsCount = bffPendingSuperRequestsCount;
  }

  /**
   * Height and width are both InMemory<Integer>, so passing one to the other's setter compiles
   * without complaint.
   */
  public static void injectBffPictureHeight(BffController instance,
      InMemory<Integer> bffPictureHeight) {
    instance.bffPictureHeight = bffPictureHeight;
  }

  public static void injectAvatarUrl(BffController instance, Preference<String> avatarUrl) {
    instance.avatarUrl = avatarUrl;
  }

  /**
   * newBffFriendsBlockedUntil and superRequestFreeDisabledUntilTime are both Preference<Long>.
   * Only the setter chosen decides which field gets the preference.
   */
  public static void injectNewBffFriendsBlockedUntil(BffController instance,
      Preference<Long> newBffFriendsBlockedUntil) {
    instance.newBffFriendsBlockedUntil = newBffFriendsBlockedUntil;
  }

  /**
   * Three setters take the same Picasso type. Only the method called decides whether the instance
   * lands in picassoForAvatars, picassoForPhotos or picassoForProfilePhotos.
   */
  public static void injectPicassoForAvatars(BffController instance, Picasso picassoForAvatars) {
    instance.picassoForAvatars = picassoForAvatars;
  }

  public static void injectPicassoForPhotos(BffController instance, Picasso picassoForPhotos) {
    instance.picassoForPhotos = picassoForPhotos;
  }

  public static void injectPicassoForProfilePhotos(BffController instance,
      Picasso picassoForProfilePhotos) {
    instance.picassoForProfilePhotos = picassoForProfilePhotos;
  }

  public static void injectSettingsHideMeFromBffGame(BffController instance,
      Preference<Boolean> settingsHideMeFromBffGame) {
    instance.settingsHideMeFromBffGame = settingsHideMeFromBffGame;
  }

  public static void injectShouldShowBffTutorial(BffController instance,
      InMemory<Boolean> shouldShowBffTutorial) {
    instance.shouldShowBffTutorial = shouldShowBffTutorial;
  }

  public static void injectBffPictureWidth(BffController instance,
      InMemory<Integer> bffPictureWidth) {
    instance.bffPictureWidth = bffPictureWidth;
  }

  /**
   * The consumable and free counts are both Preference<Integer>. Keep each preference paired with
   * its own setter.
   */
  public static void injectSuperRequestConsumableRemainingCount(BffController instance,
      Preference<Integer> superRequestConsumableRemainingCount) {
    instance.superRequestConsumableRemainingCount = superRequestConsumableRemainingCount;
  }

  public static void injectSuperRequestFreeRemainingCount(BffController instance,
      Preference<Integer> superRequestFreeRemainingCount) {
    instance.superRequestFreeRemainingCount = superRequestFreeRemainingCount;
  }

  public static void injectSuperRequestFreeDisabledUntilTime(BffController instance,
      Preference<Long> superRequestFreeDisabledUntilTime) {
    instance.superRequestFreeDisabledUntilTime = superRequestFreeDisabledUntilTime;
  }

  public static void injectSwipeAccumulator(BffController instance,
      InMemory<Integer> swipeAccumulator) {
    instance.swipeAccumulator = swipeAccumulator;
  }

  /**
   * currentUserId, lastSeenBffUserId, avatarUrl, alertStateSetGender and preferredGenderFilter are
   * all Preference<String>. The compiler cannot catch a mix-up among them.
   */
  public static void injectCurrentUserId(BffController instance,
      Preference<String> currentUserId) {
    instance.currentUserId = currentUserId;
  }

  public static void injectLastSeenBffUserId(BffController instance,
      Preference<String> lastSeenBffUserId) {
    instance.lastSeenBffUserId = lastSeenBffUserId;
  }

  public static void injectPreferredGenderFilter(BffController instance,
      Preference<String> preferredGenderFilter) {
    instance.preferredGenderFilter = preferredGenderFilter;
  }

  public static void injectBffRequestsSummary(BffController instance,
      Preference<BffFriendRequestsSummary> bffRequestsSummary) {
    // The fragment injector in cool.f3.ui.bff.friends stores a preference of this type under the
    // field bffFriendRequestSummary, not this name.
    instance.bffRequestsSummary = bffRequestsSummary;
  }

  public static void injectShowSuperRequestExplanatoryPopup(BffController instance,
      Preference<Boolean> showSuperRequestExplanatoryPopup) {
    instance.showSuperRequestExplanatoryPopup = showSuperRequestExplanatoryPopup;
  }
}
