/*
 * Supplies an AbstractProfileFragment with thirteen dependencies, one for each stored provider.
 * injectMembers first hands five values to static methods of BaseBottomSheetMembersInjector and
 * BaseViewModelActivityMembersInjector: the object watcher, the analytics helper, two
 * InMemory<String> holders and the view-model factory. It then passes the remaining eight to this
 * class's own setters, each assigning one field. Every provider is read with get() on each
 * injection, so a fragment receives whatever the bindings yield at that moment.
 */
package cool.f3.ui.profile.common;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.answers.FeedPrefetchManager;
import cool.f3.data.clipboard.ClipboardFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.spotify.SpotifyFunctions;
import cool.f3.ui.chat.messages.audio.AudioFocusController;
import cool.f3.ui.common.MainNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;
import leakcanary.ObjectWatcher;

/**
 * Generic over the view model type, so one injector class serves every AbstractProfileFragment
 * subclass. Its own setters write only fields declared on AbstractProfileFragment.
 */
public final class ProfileBaseMembersInjector<T extends ProfileViewModel> implements MembersInjector<AbstractProfileFragment<T>> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * Shares its type with messageHolderProvider. This one goes to injectCurrentFragmentClassName
   * and the other goes to injectCurrentScreenName, so swapping the constructor arguments compiles
   * but crosses the two values.
   */
  private final Provider<InMemory<String>> stringHolderProvider;

  private final Provider<InMemory<String>> messageHolderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeedPrefetchManager> feedPrefetchManagerProvider;

  private final Provider<F3ErrorFunctions> f3ErrorFunctionsProvider;

  private final Provider<MainNavigator> activityNavigatorProvider;

  private final Provider<ClipboardFunctions> clipboardFunctionsProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  private final Provider<SpotifyFunctions> spotifyFunctionsProvider;

  /**
   * Its value ends up in the fragment field audioFocus, by way of injectAudioPlayer.
   */
  private final Provider<AudioFocusController> audioPlayerProvider;

  private final Provider<Picasso> picassoProvider;

  public ProfileBaseMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringHolderProvider,
      Provider<InMemory<String>> messageHolderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeedPrefetchManager> feedPrefetchManagerProvider,
      Provider<F3ErrorFunctions> f3ErrorFunctionsProvider,
      Provider<MainNavigator> activityNavigatorProvider,
      Provider<ClipboardFunctions> clipboardFunctionsProvider,
      Provider<ShareFunctions> shareFunctionsProvider,
      Provider<SpotifyFunctions> spotifyFunctionsProvider,
      Provider<AudioFocusController> audioPlayerProvider, Provider<Picasso> picassoProvider) {
    this.refWatcher = refWatcher;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringHolderProvider = stringHolderProvider;
    this.messageHolderProvider = messageHolderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.feedPrefetchManagerProvider = feedPrefetchManagerProvider;
    this.f3ErrorFunctionsProvider = f3ErrorFunctionsProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.clipboardFunctionsProvider = clipboardFunctionsProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
    this.spotifyFunctionsProvider = spotifyFunctionsProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Calls into the other injector classes first and its own setters after. The own setters each
   * write a distinct field, so their order among themselves does not matter, and all values are
   * assigned without null checks. Because instance is an AbstractProfileFragment<T>, each
   * delegated method must accept that type or a supertype of it.
   */
  @Override
  public void injectMembers(AbstractProfileFragment<T> instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringHolderProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, messageHolderProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFeedPrefetchManager(instance, feedPrefetchManagerProvider.get());
    injectAudioPlayer(instance, audioPlayerProvider.get());
    injectClipboardFunctions(instance, clipboardFunctionsProvider.get());
    injectF3ErrorFunctions(instance, f3ErrorFunctionsProvider.get());
    injectActivityNavigator(instance, activityNavigatorProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectShareFunctions(instance, shareFunctionsProvider.get());
    injectSpotifyFunctions(instance, spotifyFunctionsProvider.get());
  }

  /**
   * T is inferred from the instance argument and only constrains which fragments are accepted. The
   * field written does not depend on T, so the same call works for a fragment of any
   * ProfileViewModel subtype. The value is stored in answersPrefetchManager.
   */
  public static <T extends ProfileViewModel> void injectFeedPrefetchManager(
      AbstractProfileFragment<T> instance, FeedPrefetchManager feedPrefetchManager) {
    instance.answersPrefetchManager = feedPrefetchManager;
  }

  public static <T extends ProfileViewModel> void injectAudioPlayer(
      AbstractProfileFragment<T> instance, AudioFocusController audioPlayer) {
    instance.audioFocus = audioPlayer;
  }

  public static <T extends ProfileViewModel> void injectClipboardFunctions(
      AbstractProfileFragment<T> instance, ClipboardFunctions clipboardFunctions) {
    instance.clipboardFunctions = clipboardFunctions;
  }

  public static <T extends ProfileViewModel> void injectF3ErrorFunctions(
      AbstractProfileFragment<T> instance, F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  public static <T extends ProfileViewModel> void injectActivityNavigator(
      AbstractProfileFragment<T> instance, MainNavigator activityNavigator) {
    // Stores the navigator in navigationController, a field name that differs from both the
    // setter's name and its parameter's name.
    instance.navigationController = activityNavigator;
  }

  public static <T extends ProfileViewModel> void injectPicasso(AbstractProfileFragment<T> instance,
      Picasso picasso) {
    instance.picassoForProfilePhotos = picasso;
  }

  public static <T extends ProfileViewModel> void injectShareFunctions(
      AbstractProfileFragment<T> instance, ShareFunctions shareFunctions) {
    instance.shareFunctions = shareFunctions;
  }

  public static <T extends ProfileViewModel> void injectSpotifyFunctions(
      AbstractProfileFragment<T> instance, SpotifyFunctions spotifyFunctions) {
    instance.spotifyFunctions = spotifyFunctions;
  }
}
