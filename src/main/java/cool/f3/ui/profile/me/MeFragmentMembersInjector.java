/*
 * Fills the dependency fields of a MeFragment after it has been created. The constructor keeps the
 * providers. injectMembers reads values from them and writes each into the fragment in a fixed
 * order. Fields declared above MeFragment are written first, through the static setters of the
 * bottom-sheet, view-model and profile base injectors. The three fields specific to this fragment
 * follow, through the static setters at the bottom. Those setters assign package-visible fields
 * directly, so they can also be called alone without building this injector.
 */
package cool.f3.ui.profile.me;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.FilterRelay;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.answers.FeedPrefetchManager;
import cool.f3.data.clipboard.ClipboardFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.spotify.SpotifyFunctions;
import cool.f3.data.user.features.UserFeaturesFunctions;
import cool.f3.ui.chat.messages.audio.AudioFocusController;
import cool.f3.ui.common.MainNavigator;
import cool.f3.ui.profile.me.adapter.ProfileMeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class MeFragmentMembersInjector implements MembersInjector<MeFragment> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analytics;

  private final Provider<FilterRelay<String>> userIdLazy;

  private final Provider<FilterRelay<String>> authTokenLazy;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<FeedPrefetchManager> feedPrefetchManager;

  private final Provider<F3ErrorFunctions> errorFunctions;

  private final Provider<MainNavigator> commonNavigator;

  private final Provider<ClipboardFunctions> clipboardFunctions;

  private final Provider<ShareFunctions> shareFunctions;

  private final Provider<SpotifyFunctions> spotifyFunctions;

  private final Provider<AudioFocusController> audioPlayerManager;

  private final Provider<Picasso> picasso;

  private final Provider<UserFeaturesFunctions> userFeaturesFunctions;

  private final Provider<ProfileMeAdapter> adapter;

  private final Provider<Preference<String>> userId;

  public MeFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analytics, Provider<FilterRelay<String>> userIdLazy,
      Provider<FilterRelay<String>> authTokenLazy, Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<FeedPrefetchManager> feedPrefetchManager,
      Provider<F3ErrorFunctions> errorFunctions, Provider<MainNavigator> commonNavigator,
      Provider<ClipboardFunctions> clipboardFunctions, Provider<ShareFunctions> shareFunctions,
      Provider<SpotifyFunctions> spotifyFunctions,
      Provider<AudioFocusController> audioPlayerManager, Provider<Picasso> picasso,
      Provider<UserFeaturesFunctions> userFeaturesFunctions,
      Provider<ProfileMeAdapter> adapter, Provider<Preference<String>> userId) {
    this.refWatcher = refWatcher;
    this.analytics = analytics;
    this.userIdLazy = userIdLazy;
    this.authTokenLazy = authTokenLazy;
    this.viewModelFactory = viewModelFactory;
    this.feedPrefetchManager = feedPrefetchManager;
    this.errorFunctions = errorFunctions;
    this.commonNavigator = commonNavigator;
    this.clipboardFunctions = clipboardFunctions;
    this.shareFunctions = shareFunctions;
    this.spotifyFunctions = spotifyFunctions;
    this.audioPlayerManager = audioPlayerManager;
    this.picasso = picasso;
    this.userFeaturesFunctions = userFeaturesFunctions;
    this.adapter = adapter;
    this.userId = userId;
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // Each provider used here is asked once per injectMembers call. Whether two fragments receive
    // the same object therefore depends on how that provider's binding is scoped.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analytics.get());
    // This setter compiles only because its parameter type is a supertype of MeFragment, so
    // changing the fragment's class hierarchy breaks this line.
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    // These five setters come from the shared profile base injector and write fields declared
    // above MeFragment; the value from the picasso provider lands in the field used for profile
    // photos.
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectF3ErrorFunctions(instance, errorFunctions.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectNavigationController(instance, commonNavigator.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectSpotifyFunctions(instance, spotifyFunctions.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectAudioFocus(instance, audioPlayerManager.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectPicassoForProfilePhotos(instance, picasso.get());
    injectUserFeaturesFunctions(instance, userFeaturesFunctions.get());
    // The adapter provider may build a fresh adapter on each call, so each injected fragment can
    // hold its own adapter unless that binding is scoped.
    injectAdapter(instance, adapter.get());
    injectUserId(instance, userId.get());
  }

  /**
   * Stores the preference object rather than its current string, so the fragment reads the stored
   * value whenever it asks instead of the value present at injection.
   */
  public static void injectUserId(MeFragment instance, Preference<String> userId) {
      instance.userId = userId;
  }

  /**
   * Overwrites any adapter already set, so injecting the same fragment twice replaces the adapter
   * it holds.
   */
  public static void injectAdapter(MeFragment instance, ProfileMeAdapter adapter) {
      instance.adapter = adapter;
  }

  /**
   * Like the other two setters, this needs the target field to be visible from this package;
   * making the field private breaks the build here.
   */
  public static void injectUserFeaturesFunctions(MeFragment instance, UserFeaturesFunctions userFeaturesFunctions) {
      instance.userFeaturesFunctions = userFeaturesFunctions;
  }
}
