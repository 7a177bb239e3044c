/*
 * Fills every injected field of a BffProfileFragment from eighteen providers when injectMembers
 * runs. The values travel in three tiers. The first five go through BaseBottomSheetMembersInjector
 * and BaseViewModelActivityMembersInjector helpers, and the next eight go through
 * BffProfileBaseMembersInjector's static setters for BaseProfileFragment fields. The last five go
 * through this class's own setters for fields declared on BffProfileFragment. The first thirteen
 * providers, and the calls that use them, match BffProfileBaseMembersInjector and
 * BffMeFragmentMembersInjector one for one, so a new base profile field is set here only if a
 * provider and a call are added here as well.
 */
package cool.f3.ui.bff.profile;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.google.common.base.Optional;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.spotify.SpotifyFunctions;
import cool.f3.ui.boomsnackbar.MotivatorItem;
import cool.f3.ui.bff.profile.adapter.BffProfileAdapter;
import cool.f3.ui.chat.messages.audio.AudioFocusController;
import cool.f3.ui.common.MainNavigator;
import cool.f3.ui.report.ReportAction;

import dagger.MembersInjector;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * Built once with its providers, it can then inject any number of fragments.
 */
public final class BffProfileFragmentMembersInjector implements MembersInjector<BffProfileFragment> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  /**
   * stringSubject and secondStringSubject have the same type; the first becomes the current
   * fragment class name and the second the current screen name, so their constructor order decides
   * which is which.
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
   * Height comes before width in this constructor, the reverse of BffProfileAdapterFactory's
   * order, so wiring both by position needs care.
   */
  private final Provider<InMemory<Integer>> bffPictureHeight;

  private final Provider<InMemory<Integer>> bffPictureWidth;

  private final Provider<Preference<Boolean>> spotifyAutoplay;

  private final Provider<BffProfileAdapter> profileAdapter;

  /**
   * A BehaviorSubject replays its most recent item to each new subscriber; the same holds for
   * reportSubject below, whose items are Guava Optionals so an absent ReportAction can be emitted
   * as a value.
   */
  private final Provider<BehaviorSubject<MotivatorItem>> bffLocalActionSubject;

  private final Provider<BehaviorSubject<Optional<ReportAction>>> reportSubject;

  private final Provider<Preference<Boolean>> showSuperRequestExplanatoryPopup;

  private final Provider<Preference<String>> userAvatarUrl;

  public BffProfileFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions, Provider<InMemory<String>> stringSubject,
      Provider<InMemory<String>> secondStringSubject, Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<AudioFocusController> audioFocusController,
      Provider<F3ErrorFunctions> f3ErrorFunctions, Provider<MainNavigator> navigationController,
      Provider<SpotifyFunctions> spotifyFunctions, Provider<Picasso> picassoForProfilePhotos,
      Provider<InMemory<Integer>> bffPictureHeight, Provider<InMemory<Integer>> bffPictureWidth,
      Provider<Preference<Boolean>> spotifyAutoplay, Provider<BffProfileAdapter> profileAdapter,
      Provider<BehaviorSubject<MotivatorItem>> bffLocalActionSubject,
      Provider<BehaviorSubject<Optional<ReportAction>>> reportSubject,
      Provider<Preference<Boolean>> showSuperRequestExplanatoryPopup,
      Provider<Preference<String>> userAvatarUrl) {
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
    this.profileAdapter = profileAdapter;
    this.bffLocalActionSubject = bffLocalActionSubject;
    this.reportSubject = reportSubject;
    this.showSuperRequestExplanatoryPopup = showSuperRequestExplanatoryPopup;
    this.userAvatarUrl = userAvatarUrl;
  }

  @Override
  public void injectMembers(BffProfileFragment instance) {
    // Helpers from the base injectors run first and this class's own setters last; each provider
    // is queried exactly once per call.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringSubject.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringSubject.get());
    // setViewModelFactory comes from BaseViewModelActivityMembersInjector, the same helper the
    // other profile injectors use for this field.
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectAudioFocus(instance, audioFocusController.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectF3ErrorFunctions(instance, f3ErrorFunctions.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectNavigationController(instance, navigationController.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectSpotifyFunctions(instance, spotifyFunctions.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectPicassoForProfilePhotos(instance, picassoForProfilePhotos.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectBffPictureHeight(instance, bffPictureHeight.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectBffPictureWidth(instance, bffPictureWidth.get());
    cool.f3.ui.bff.profile.common.BffProfileBaseMembersInjector.injectSpotifyAutoplay(instance, spotifyAutoplay.get());
    // From here on the setters are static, so other code can set a single field without building
    // this injector.
    injectProfileAdapter(instance, profileAdapter.get());
    injectBffLocalActionSubject(instance, bffLocalActionSubject.get());
    injectReportSubject(instance, reportSubject.get());
    injectShowSuperRequestExplanatoryPopup(instance, showSuperRequestExplanatoryPopup.get());
    injectUserAvatarUrl(instance, userAvatarUrl.get());
  }

  public static void injectBffLocalActionSubject(BffProfileFragment instance,
      BehaviorSubject<MotivatorItem> bffLocalActionSubject) {
    instance.bffLocalActionSubject = bffLocalActionSubject;
  }

  public static void injectProfileAdapter(BffProfileFragment instance,
      BffProfileAdapter profileAdapter) {
    instance.profileAdapter = profileAdapter;
  }

  public static void injectReportSubject(BffProfileFragment instance,
      BehaviorSubject<Optional<ReportAction>> reportSubject) {
    instance.reportSubject = reportSubject;
  }

  /**
   * A Preference<Boolean> is stored rather than its value, so the fragment can read or change the
   * setting later.
   */
  public static void injectShowSuperRequestExplanatoryPopup(BffProfileFragment instance,
      Preference<Boolean> showSuperRequestExplanatoryPopup) {
    instance.showSuperRequestExplanatoryPopup = showSuperRequestExplanatoryPopup;
  }

  public static void injectUserAvatarUrl(BffProfileFragment instance,
      Preference<String> userAvatarUrl) {
    // The avatar URL is also a Preference, stored whole like the flag above.
    instance.userAvatarUrl = userAvatarUrl;
  }
}
