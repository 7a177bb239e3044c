/*
 * Creates BffController objects with twenty-seven dependencies. The constructor only stores
 * providers. get() builds a bare controller through newInstance, then calls
 * BffControllerMembersInjector once per member, pulling one value from the matching provider for
 * each call. Most dependencies share a handful of types (Preferences, InMemory holders, Picasso
 * instances), so which member gets which provider rests entirely on constructor position and on
 * how the lines in get() are paired. Each get() returns a new controller; whether the injected
 * objects are shared is decided by the providers.
 */
package cool.f3.ui.boomsnackbar;

import dagger.internal.Factory;

public final class BffControllerFactory implements Factory<BffController> {
  private final javax.inject.Provider<cool.app.F3ErrorFunctions> f3ErrorFunctionsProvider;

  private final javax.inject.Provider<cool.f3.ui.common.MainNavigator> navigationHelperProvider;

  private final javax.inject.Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> localBroadcastManagerProvider;

  /**
   * Its value is passed to injectTimeProvider, so the controller's time source is this
   * ServerTimeProvider.
   */
  private final javax.inject.Provider<cool.f3.data.core.ServerTimeProvider> coreFunctionsProvider;

  private final javax.inject.Provider<android.content.res.Resources> resourcesProvider;

  private final javax.inject.Provider<cool.f3.data.user.features.UserFeaturesFunctions> userFeaturesFunctionsProvider;

  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> stringPreferenceProvider;

  /**
   * Passed to injectBffLocalActionSubject. As an RxJava BehaviorSubject, it replays its latest
   * MotivatorItem to each new subscriber.
   */
  private final javax.inject.Provider<io.reactivex.rxjava3.subjects.BehaviorSubject<cool.f3.ui.boomsnackbar.MotivatorItem>> motivatorItemSubjectProvider;

  private final javax.inject.Provider<cool.app.InMemory<java.lang.Integer>> integerFilterRelayProvider;

  private final javax.inject.Provider<cool.app.InMemory<java.lang.Integer>> integer2FilterRelayProvider;

  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> string2PreferenceProvider;

  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Long>> longPreferenceProvider;

  private final javax.inject.Provider<com.squareup.picasso.Picasso> picassoProvider;

  private final javax.inject.Provider<com.squareup.picasso.Picasso> picasso2Provider;

  private final javax.inject.Provider<com.squareup.picasso.Picasso> picasso3Provider;

  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Boolean>> boolean2PreferenceProvider;

  /**
   * The only InMemory<Boolean> provider; its value becomes shouldShowBffTutorial.
   */
  private final javax.inject.Provider<cool.app.InMemory<java.lang.Boolean>> booleanFilterRelayProvider;

  private final javax.inject.Provider<cool.app.InMemory<java.lang.Integer>> integer3FilterRelayProvider;

  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Integer>> integerPreferenceProvider;

  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Integer>> integer2PreferenceProvider;

  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Long>> long2PreferenceProvider;

  private final javax.inject.Provider<cool.app.InMemory<java.lang.Integer>> integer4FilterRelayProvider;

  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> string3PreferenceProvider;

  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> string4PreferenceProvider;

  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> string5PreferenceProvider;

  /**
   * The only provider of Preference<BffFriendRequestsSummary>, so it cannot be mixed up by
   * position. It feeds bffRequestsSummary.
   */
  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<cool.data.bff.BffFriendRequestsSummary>> bffFriendRequestsSummaryPreferenceProvider;

  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Boolean>> boolean3PreferenceProvider;

  /**
   * Many arguments share a type and are matched only by position. There are five
   * Preference<String>, four InMemory<Integer>, three Picasso, two Preference<Integer>, two
   * Preference<Long> and two Preference<Boolean>. Reordering any group compiles but silently swaps
   * the fields.
   */
  public BffControllerFactory(
      javax.inject.Provider<cool.app.F3ErrorFunctions> f3ErrorFunctionsProvider,
      javax.inject.Provider<cool.f3.ui.common.MainNavigator> navigationHelperProvider,
      javax.inject.Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> localBroadcastManagerProvider,
      javax.inject.Provider<cool.f3.data.core.ServerTimeProvider> coreFunctionsProvider,
      javax.inject.Provider<android.content.res.Resources> resourcesProvider,
      javax.inject.Provider<cool.f3.data.user.features.UserFeaturesFunctions> userFeaturesFunctionsProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> stringPreferenceProvider,
      javax.inject.Provider<io.reactivex.rxjava3.subjects.BehaviorSubject<cool.f3.ui.boomsnackbar.MotivatorItem>> motivatorItemSubjectProvider,
      javax.inject.Provider<cool.app.InMemory<java.lang.Integer>> integerFilterRelayProvider,
      javax.inject.Provider<cool.app.InMemory<java.lang.Integer>> integer2FilterRelayProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> string2PreferenceProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Long>> longPreferenceProvider,
      javax.inject.Provider<com.squareup.picasso.Picasso> picassoProvider,
      javax.inject.Provider<com.squareup.picasso.Picasso> picasso2Provider,
      javax.inject.Provider<com.squareup.picasso.Picasso> picasso3Provider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Boolean>> boolean2PreferenceProvider,
      javax.inject.Provider<cool.app.InMemory<java.lang.Boolean>> booleanFilterRelayProvider,
      javax.inject.Provider<cool.app.InMemory<java.lang.Integer>> integer3FilterRelayProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Integer>> integerPreferenceProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Integer>> integer2PreferenceProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Long>> long2PreferenceProvider,
      javax.inject.Provider<cool.app.InMemory<java.lang.Integer>> integer4FilterRelayProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> string3PreferenceProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> string4PreferenceProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> string5PreferenceProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<cool.data.bff.BffFriendRequestsSummary>> bffFriendRequestsSummaryPreferenceProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Boolean>> boolean3PreferenceProvider) {
    // The assignments mirror the argument order one to one. Since the providers are stored, not
    // called, building the factory creates none of the dependencies.
    this.f3ErrorFunctionsProvider = f3ErrorFunctionsProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.coreFunctionsProvider = coreFunctionsProvider;
    this.resourcesProvider = resourcesProvider;
    this.userFeaturesFunctionsProvider = userFeaturesFunctionsProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
    this.motivatorItemSubjectProvider = motivatorItemSubjectProvider;
    this.integerFilterRelayProvider = integerFilterRelayProvider;
    this.integer2FilterRelayProvider = integer2FilterRelayProvider;
    this.string2PreferenceProvider = string2PreferenceProvider;
    this.longPreferenceProvider = longPreferenceProvider;
    this.picassoProvider = picassoProvider;
    this.picasso2Provider = picasso2Provider;
    this.picasso3Provider = picasso3Provider;
    this.boolean2PreferenceProvider = boolean2PreferenceProvider;
    this.booleanFilterRelayProvider = booleanFilterRelayProvider;
    this.integer3FilterRelayProvider = integer3FilterRelayProvider;
    this.integerPreferenceProvider = integerPreferenceProvider;
    this.integer2PreferenceProvider = integer2PreferenceProvider;
    this.long2PreferenceProvider = long2PreferenceProvider;
    this.integer4FilterRelayProvider = integer4FilterRelayProvider;
    this.string3PreferenceProvider = string3PreferenceProvider;
    this.string4PreferenceProvider = string4PreferenceProvider;
    this.string5PreferenceProvider = string5PreferenceProvider;
    this.bffFriendRequestsSummaryPreferenceProvider = bffFriendRequestsSummaryPreferenceProvider;
    this.boolean3PreferenceProvider = boolean3PreferenceProvider;
  }

  @Override
  public BffController get() {
    // The controller is created empty and every member is set afterwards, so BffController's
    // constructor can use none of them.
    BffController instance = newInstance();
    BffControllerMembersInjector.injectF3ErrorFunctions(instance, f3ErrorFunctionsProvider.get());
    BffControllerMembersInjector.injectNavigationController(instance, navigationHelperProvider.get());
    BffControllerMembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    BffControllerMembersInjector.injectTimeProvider(instance, coreFunctionsProvider.get());
    BffControllerMembersInjector.injectResources(instance, resourcesProvider.get());
    BffControllerMembersInjector.injectUserFeaturesFunctions(instance, userFeaturesFunctionsProvider.get());
    // The five Preference<String> providers map in order to alertStateSetGender,
    // lastSeenBffUserId, avatarUrl, currentUserId and preferredGenderFilter. Only this call and
    // the four further down tie each one to its member.
    BffControllerMembersInjector.injectAlertStateSetGender(instance, stringPreferenceProvider.get());
    BffControllerMembersInjector.injectBffLocalActionSubject(instance, motivatorItemSubjectProvider.get());
    // The InMemory<Integer> providers map in order: the first to height, the second to width,
    // the third to swipeAccumulator and the fourth to bffPendingSuperRequestsCount. Height comes
    // before width.
    BffControllerMembersInjector.injectBffPictureHeight(instance, integerFilterRelayProvider.get());
    BffControllerMembersInjector.injectBffPictureWidth(instance, integer2FilterRelayProvider.get());
    BffControllerMembersInjector.injectLastSeenBffUserId(instance, string2PreferenceProvider.get());
    // The two Preference<Long> providers split by position: the first goes to
    // newBffFriendsBlockedUntil and the second, long2PreferenceProvider, to
    // superRequestFreeDisabledUntilTime.
    BffControllerMembersInjector.injectNewBffFriendsBlockedUntil(instance, longPreferenceProvider.get());
    // The three Picasso providers go in order to picassoForAvatars, picassoForPhotos and
    // picassoForProfilePhotos. Swapping two of them compiles and loads images through the wrong
    // instance.
    BffControllerMembersInjector.injectPicassoForAvatars(instance, picassoProvider.get());
    BffControllerMembersInjector.injectPicassoForPhotos(instance, picasso2Provider.get());
    BffControllerMembersInjector.injectPicassoForProfilePhotos(instance, picasso3Provider.get());
    // settingsHideMeFromBffGame takes boolean2PreferenceProvider, and
    // showSuperRequestExplanatoryPopup at the end takes boolean3PreferenceProvider.
    BffControllerMembersInjector.injectSettingsHideMeFromBffGame(instance, boolean2PreferenceProvider.get());
    BffControllerMembersInjector.injectShouldShowBffTutorial(instance, booleanFilterRelayProvider.get());
    BffControllerMembersInjector.injectSwipeAccumulator(instance, integer3FilterRelayProvider.get());
    // Both counts are Preference<Integer>. integerPreferenceProvider goes to the consumable count
    // and integer2PreferenceProvider to the free count, so position alone keeps them apart.
    BffControllerMembersInjector.injectSuperRequestConsumableRemainingCount(instance, integerPreferenceProvider.get());
    BffControllerMembersInjector.injectSuperRequestFreeRemainingCount(instance, integer2PreferenceProvider.get());
    BffControllerMembersInjector.injectSuperRequestFreeDisabledUntilTime(instance, long2PreferenceProvider.get());
    BffControllerMembersInjector.injectBffPendingSuperRequestsCount(instance, integer4FilterRelayProvider.get());
    BffControllerMembersInjector.injectAvatarUrl(instance, string3PreferenceProvider.get());
    BffControllerMembersInjector.injectCurrentUserId(instance, string4PreferenceProvider.get());
    BffControllerMembersInjector.injectPreferredGenderFilter(instance, string5PreferenceProvider.get());
    BffControllerMembersInjector.injectBffRequestsSummary(instance, bffFriendRequestsSummaryPreferenceProvider.get());
    BffControllerMembersInjector.injectShowSuperRequestExplanatoryPopup(instance, boolean3PreferenceProvider.get());
    // Returned with all twenty-seven members assigned. The factory keeps no reference to it.
    return instance;
  }

  /**
   * A bare constructor call used by get(). A controller built through it alone has none of its
   * members set.
   */
  public static BffController newInstance() {
    return new BffController();
  }
}
