/*
 * Injects the dependencies shared by profile fragments built on BaseProfileFragment<T>, for any
 * ViewModel type T. injectMembers first sets the bottom-sheet fields through
 * BaseBottomSheetMembersInjector and the view model factory through
 * BaseViewModelActivityMembersInjector. It then sets the eight profile fields through this class's
 * static setters. Those setters are generic in T, so BffProfileFragmentMembersInjector and
 * BffMeFragmentMembersInjector can call them with their own fragment types before setting their
 * subclass-only fields.
 */
package cool.f3.ui.bff.profile.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.spotify.SpotifyFunctions;
import cool.f3.ui.chat.messages.audio.AudioFocusController;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * T is only bounded by ViewModel and plays no part in the injection itself; it lets one injector
 * serve fragments paired with different view models.
 */
public final class BffProfileBaseMembersInjector<T extends ViewModel> implements MembersInjector<BaseProfileFragment<T>> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  /**
   * The two InMemory<String> providers are distinguished only by position: the first fills the
   * current fragment class name and the second the current screen name.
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
   * Height precedes width in the constructor and in injectMembers; keep that order when passing
   * providers, as both have the same type and a swap would compile.
   */
  private final Provider<InMemory<Integer>> bffPictureHeight;

  private final Provider<InMemory<Integer>> bffPictureWidth;

  private final Provider<Preference<Boolean>> spotifyAutoplay;

  public BffProfileBaseMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions, Provider<InMemory<String>> stringSubject,
      Provider<InMemory<String>> secondStringSubject, Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<AudioFocusController> audioFocusController,
      Provider<F3ErrorFunctions> f3ErrorFunctions, Provider<MainNavigator> navigationController,
      Provider<SpotifyFunctions> spotifyFunctions, Provider<Picasso> picassoForProfilePhotos,
      Provider<InMemory<Integer>> bffPictureHeight, Provider<InMemory<Integer>> bffPictureWidth,
      Provider<Preference<Boolean>> spotifyAutoplay) {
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
  }

  @Override
  public void injectMembers(BaseProfileFragment<T> instance) {
    // Each provider is asked for its value once per call, at injection time rather than when this
    // injector is built.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringSubject.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringSubject.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    // The profile setters assign straight to fields declared on BaseProfileFragment, with no
    // checks, so a null from a provider is stored as null.
    injectAudioFocus(instance, audioFocusController.get());
    injectF3ErrorFunctions(instance, f3ErrorFunctions.get());
    injectNavigationController(instance, navigationController.get());
    injectSpotifyFunctions(instance, spotifyFunctions.get());
    injectPicassoForProfilePhotos(instance, picassoForProfilePhotos.get());
    injectBffPictureHeight(instance, bffPictureHeight.get());
    injectBffPictureWidth(instance, bffPictureWidth.get());
    injectSpotifyAutoplay(instance, spotifyAutoplay.get());
  }

  /**
   * Static and generic so subclass injectors can reuse it without holding an instance of this
   * class; the parameter name audioFocus matches the field, not the provider.
   */
  public static <T extends ViewModel> void injectAudioFocus(BaseProfileFragment<T> instance,
      AudioFocusController audioFocus) {
    instance.audioFocus = audioFocus;
  }

  public static <T extends ViewModel> void injectBffPictureHeight(BaseProfileFragment<T> instance,
      InMemory<Integer> bffPictureHeight) {
    instance.bffPictureHeight = bffPictureHeight;
  }

  public static <T extends ViewModel> void injectBffPictureWidth(BaseProfileFragment<T> instance,
      InMemory<Integer> bffPictureWidth) {
    instance.bffPictureWidth = bffPictureWidth;
  }

  public static <T extends ViewModel> void injectF3ErrorFunctions(BaseProfileFragment<T> instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  public static <T extends ViewModel> void injectNavigationController(
      BaseProfileFragment<T> instance, MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  public static <T extends ViewModel> void injectPicassoForProfilePhotos(
      BaseProfileFragment<T> instance, Picasso picassoForProfilePhotos) {
    instance.picassoForProfilePhotos = picassoForProfilePhotos;
  }

  /**
   * The autoplay setting is kept as a Preference object, so the fragment can read its current
   * value when needed rather than a copy taken at injection.
   */
  public static <T extends ViewModel> void injectSpotifyAutoplay(BaseProfileFragment<T> instance,
      Preference<Boolean> spotifyAutoplay) {
    instance.spotifyAutoplay = spotifyAutoplay;
  }

  public static <T extends ViewModel> void injectSpotifyFunctions(BaseProfileFragment<T> instance,
      SpotifyFunctions spotifyFunctions) {
    instance.spotifyFunctions = spotifyFunctions;
  }
}
