/*
 * Injects a MeFragment, which takes the thirteen dependencies of BaseProfileFragment plus a
 * user-features object and a string preference. injectMembers repeats the calls of
 * BffProfileBaseMembersInjector.injectMembers one for one, using its static setters. It then
 * assigns the two MeFragment fields through this class's own setters. A new base profile field is
 * set here only if a matching provider and call are added to this class too.
 */
package cool.f3.ui.bff.profile.me;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.spotify.SpotifyFunctions;
import cool.f3.data.user.features.UserFeaturesFunctions;
import cool.f3.ui.chat.messages.audio.AudioFocusController;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * Unlike BffProfileBaseMembersInjector it is bound to the concrete MeFragment type, which gives it
 * access to the two extra fields.
 */
public final class BffMeFragmentMembersInjector implements MembersInjector<MeFragment> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  /**
   * Same type as secondStringSubject; the first feeds the current fragment class name and the
   * second the current screen name.
   */
  private final Provider<InMemory<String>> stringSubject;

  private final Provider<InMemory<String>> secondStringSubject;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<AudioFocusController> audioFocusController;

  private final Provider<F3ErrorFunctions> f3ErrorFunctions;

  private final Provider<MainNavigator> navigationController;

  private final Provider<SpotifyFunctions> spotifyFunctions;

  private final Provider<Picasso> picassoForProfilePhotos;

  /**
   * Height before width, as in the base injector; both are InMemory<Integer>, so a swapped
   * argument would compile.
   */
  private final Provider<InMemory<Integer>> bffPictureHeight;

  private final Provider<InMemory<Integer>> bffPictureWidth;

  private final Provider<Preference<Boolean>> spotifyAutoplay;

  private final Provider<UserFeaturesFunctions> userFeatures;

  private final Provider<Preference<String>> stringPreference;

  public BffMeFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions, Provider<InMemory<String>> stringSubject,
      Provider<InMemory<String>> secondStringSubject, Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<AudioFocusController> audioFocusController,
      Provider<F3ErrorFunctions> f3ErrorFunctions, Provider<MainNavigator> navigationController,
      Provider<SpotifyFunctions> spotifyFunctions, Provider<Picasso> picassoForProfilePhotos,
      Provider<InMemory<Integer>> bffPictureHeight, Provider<InMemory<Integer>> bffPictureWidth,
      Provider<Preference<Boolean>> spotifyAutoplay, Provider<UserFeaturesFunctions> userFeatures,
      Provider<Preference<String>> stringPreference) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.stringSubject = stringSubject;
    this.secondStringSubject = secondStringSubject;
    this.viewModelFactory = viewModelFactory;
    this.audioFocusController = audioFocusController;
    this.f3ErrorFunctions = f3ErrorFunctions;
    this.navigationController = navigationController;
    this.spotifyFunctions = spotifyFunctions;
    this.picassoForProfilePhotos = picassoForProfilePhotos;
    this.bffPictureHeight = bffPictureHeight;
    this.bffPictureWidth = bffPictureWidth;
    this.spotifyAutoplay = spotifyAutoplay;
    this.userFeatures = userFeatures;
    this.stringPreference = stringPreference;
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // Same five base-sheet calls as the other profile injectors, in the same order; each provider
    // is queried once per call.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringSubject.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringSubject.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    // These eight go through BffProfileBaseMembersInjector's generic setters, with T inferred from
    // MeFragment's place in the BaseProfileFragment hierarchy.
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectAudioFocus(instance, audioFocusController.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectF3ErrorFunctions(instance, f3ErrorFunctions.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectNavigationController(instance, navigationController.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectSpotifyFunctions(instance, spotifyFunctions.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectPicassoForProfilePhotos(instance, picassoForProfilePhotos.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectBffPictureHeight(instance, bffPictureHeight.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectBffPictureWidth(instance, bffPictureWidth.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectSpotifyAutoplay(instance, spotifyAutoplay.get());
    // MeFragment's own fields are set last, after all inherited ones.
    injectUserFeatures(instance, userFeatures.get());
    injectStringPreference(instance, stringPreference.get());
  }

  /**
   * Stores the Preference handle, not its current string, so later reads see updates to the
   * preference.
   */
  public static void injectStringPreference(MeFragment instance,
      Preference<String> stringPreference) {
    instance.stringPreference = stringPreference;
  }

  /**
   * Parameter and field names differ: userFeatures goes into userFeaturesFunctions.
   */
  public static void injectUserFeatures(MeFragment instance, UserFeaturesFunctions userFeatures) {
    instance.userFeaturesFunctions = userFeatures;
  }
}
