/*
 * Fills a ProfileFragment's injectable fields across its class hierarchy. injectMembers reads each
 * of the seventeen providers exactly once and passes the values to static setters in three groups.
 * The first group is on BaseBottomSheetMembersInjector and BaseViewModelActivityMembersInjector,
 * the second on ProfileBaseMembersInjector, and the third is the four setters for the fragment's
 * own fields defined here. The constructor only stores providers, so nothing is resolved until
 * injectMembers runs, and a repeat injection reads every provider again.
 */
package cool.f3.ui.profile.profile;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.answers.FeedPrefetchManager;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.clipboard.ClipboardFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.spotify.SpotifyFunctions;
import cool.f3.ui.chat.messages.audio.AudioFocusController;
import cool.f3.ui.common.MainNavigator;
import cool.f3.ui.profile.profile.adapter.ProfileAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> userIdProvider;

  private final Provider<InMemory<String>> sessionIdProvider;

  private final Provider<ViewModelProvider.Factory> navigationProvider;

  private final Provider<FeedPrefetchManager> feedPrefetchManagerProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<MainNavigator> commonProvider;

  private final Provider<ClipboardFunctions> clipboardFunctionsProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  private final Provider<SpotifyFunctions> spotifyFunctionsProvider;

  private final Provider<AudioFocusController> audioProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  /**
   * ProfileAdapterFactory.get calls the module each time it is asked. Whether each fragment ends
   * up with its own adapter therefore depends on how this provider is bound, not on this class.
   */
  private final Provider<ProfileAdapter> adapterProvider;

  /**
   * Only one Preference<Boolean> and one Preference<String> are taken here. Their generic names
   * are tied to their roles solely by the setters they feed in injectMembers: spotify autoplay and
   * the user avatar URL.
   */
  private final Provider<Preference<Boolean>> booleanPrefProvider;

  private final Provider<Preference<String>> stringPrefProvider;

  /**
   * The two InMemory<String> providers sit side by side, userId before sessionId. They share a
   * type, so only their position keeps them apart.
   */
  public ProfileFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> userIdProvider,
      Provider<InMemory<String>> sessionIdProvider, Provider<ViewModelProvider.Factory> navigationProvider,
      Provider<FeedPrefetchManager> feedPrefetchManagerProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider,
      Provider<MainNavigator> commonProvider,
      Provider<ClipboardFunctions> clipboardFunctionsProvider,
      Provider<ShareFunctions> shareFunctionsProvider,
      Provider<SpotifyFunctions> spotifyFunctionsProvider,
      Provider<AudioFocusController> audioProvider, Provider<Picasso> picassoProvider,
      Provider<ApiFunctions> apiFunctionsProvider, Provider<ProfileAdapter> adapterProvider,
      Provider<Preference<Boolean>> booleanPrefProvider,
      Provider<Preference<String>> stringPrefProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.userIdProvider = userIdProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.navigationProvider = navigationProvider;
    this.feedPrefetchManagerProvider = feedPrefetchManagerProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.commonProvider = commonProvider;
    this.clipboardFunctionsProvider = clipboardFunctionsProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
    this.spotifyFunctionsProvider = spotifyFunctionsProvider;
    this.audioProvider = audioProvider;
    this.picassoProvider = picassoProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.adapterProvider = adapterProvider;
    this.booleanPrefProvider = booleanPrefProvider;
    this.stringPrefProvider = stringPrefProvider;
  }

  /**
   * Each setter call assigns independently, so when every provider succeeds the order does not
   * change the final state. If a provider throws, the fields set before it stay set and the rest
   * remain as they were, leaving the fragment half-injected.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, userIdProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, sessionIdProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, navigationProvider.get());
    // The ProfileBaseMembersInjector group comes after the base bottom-sheet and
    // view-model-factory setters and before this class's own four setters, matching the order of
    // the class hierarchy from base to concrete.
    cool.f3.ui.profile.common.ProfileBaseMembersInjector.injectFeedPrefetchManager(instance, feedPrefetchManagerProvider.get());
    cool.f3.ui.profile.common.ProfileBaseMembersInjector.injectF3ErrorFunctions(instance, errorFunctionsProvider.get());
    cool.f3.ui.profile.common.ProfileBaseMembersInjector.injectActivityNavigator(instance, commonProvider.get());
    cool.f3.ui.profile.common.ProfileBaseMembersInjector.injectClipboardFunctions(instance, clipboardFunctionsProvider.get());
    cool.f3.ui.profile.common.ProfileBaseMembersInjector.injectShareFunctions(instance, shareFunctionsProvider.get());
    cool.f3.ui.profile.common.ProfileBaseMembersInjector.injectSpotifyFunctions(instance, spotifyFunctionsProvider.get());
    cool.f3.ui.profile.common.ProfileBaseMembersInjector.injectAudioPlayer(instance, audioProvider.get());
    cool.f3.ui.profile.common.ProfileBaseMembersInjector.injectPicasso(instance, picassoProvider.get());
    // From here on, the setters are the four defined in this class. They target fields declared on
    // ProfileFragment itself rather than on a shared base.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectProfileAdapter(instance, adapterProvider.get());
    injectSpotifyAutoplay(instance, booleanPrefProvider.get());
    injectUserAvatarUrl(instance, stringPrefProvider.get());
  }

  /**
   * Like the other three setters below, this assigns a package-visible field directly with no null
   * check. Because it is static, it can be applied to an already built fragment without any
   * providers.
   */
  public static void injectApiFunctions(ProfileFragment instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectProfileAdapter(ProfileFragment instance,
      ProfileAdapter profileAdapter) {
    instance.profileAdapter = profileAdapter;
  }

  /**
   * The setter stores the Preference handle, not a boolean. The fragment therefore reads the
   * autoplay setting as it is when it checks, including changes made after injection.
   */
  public static void injectSpotifyAutoplay(ProfileFragment instance,
      Preference<Boolean> spotifyAutoplay) {
    instance.spotifyAutoplay = spotifyAutoplay;
  }

  /**
   * As with autoplay, the fragment keeps the Preference rather than a copied URL string. A later
   * change to the stored avatar URL is visible through the same object without re-injection.
   */
  public static void injectUserAvatarUrl(ProfileFragment instance,
      Preference<String> userAvatarUrl) {
    instance.userAvatarUrl = userAvatarUrl;
  }
}
