/*
 * Injects a ProfileEditFragment whose view model type is bounded by ProfileSettingsViewModel.
 * injectMembers first hands five values to static setters on BaseBottomSheetMembersInjector and
 * BaseViewModelActivityMembersInjector. These are written with fully qualified names because those
 * classes are in cool.f3.ui.common and not imported. It then fills eleven more fields through its
 * own static setters. Many providers share a type (Picasso, Preference<String>,
 * Preference<Boolean>), so only constructor position and the setter each is passed to match them
 * to fields.
 */
package cool.f3.ui.common.edit;

import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.spotify.SpotifyFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class BaseEditFragmentMembersInjector<T extends ProfileSettingsViewModel> implements MembersInjector<ProfileEditFragment<T>> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  private final Provider<InMemory<String>> stringStore;

  private final Provider<InMemory<String>> pendingStringStore;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  /**
   * Holds the MainNavigator that setViewStateHolder stores as the fragment's navigationController.
   */
  private final Provider<MainNavigator> viewStateHolder;

  private final Provider<F3ErrorFunctions> errorFunctions;

  private final Provider<SpotifyFunctions> spotifyFunctions;

  /**
   * Fills profilePhotoUri; get() runs once per injection, so the fragment keeps the Uri returned
   * at that moment until it is injected again.
   */
  private final Provider<Uri> uri;

  /**
   * stringPreferenceOne feeds alertStateProfilePhotoRemoved, stringPreferenceTwo feeds
   * connectionEmailValue and stringPreferenceThree feeds settingsDistanceUnit. All three are
   * Preference<String>, so reordering them in the constructor swaps the fields without a compile
   * error.
   */
  private final Provider<Preference<String>> stringPreferenceOne;

  /**
   * Feeds settingsLastSyncTime, the only Long preference this injector handles.
   */
  private final Provider<Preference<Long>> longPreference;

  /**
   * picasso goes to picassoForAvatars and avatarPicasso to picassoForPhotos. In
   * BaseFragmentMembersInjector2, a provider with the same name avatarPicasso goes to
   * picassoForBackgroundImages instead, so trace each loader by its setter, not its provider name.
   */
  private final Provider<Picasso> picasso;

  private final Provider<Picasso> avatarPicasso;

  private final Provider<Preference<Boolean>> flagOne;

  private final Provider<Preference<Boolean>> flagTwo;

  private final Provider<Preference<Boolean>> flagThree;

  private final Provider<Preference<String>> stringPreferenceTwo;

  private final Provider<Preference<Boolean>> flagFour;

  private final Provider<Preference<Boolean>> flagFive;

  private final Provider<Preference<Boolean>> flagSix;

  private final Provider<Preference<Boolean>> flagSeven;

  private final Provider<Preference<Boolean>> flagEight;

  private final Provider<Preference<Boolean>> flagNine;

  private final Provider<Preference<Boolean>> flagTen;

  private final Provider<Preference<String>> stringPreferenceThree;

  /**
   * The Boolean preference that setFlagEleven writes into the fragment's settingsSpotifyAutoplay.
   */
  private final Provider<Preference<Boolean>> flagEleven;

  public BaseEditFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions, Provider<InMemory<String>> stringStore,
      Provider<InMemory<String>> pendingStringStore,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<MainNavigator> viewStateHolder, Provider<F3ErrorFunctions> errorFunctions,
      Provider<SpotifyFunctions> spotifyFunctions, Provider<Uri> uri,
      Provider<Preference<String>> stringPreferenceOne, Provider<Preference<Long>> longPreference,
      Provider<Picasso> picasso, Provider<Picasso> avatarPicasso,
      Provider<Preference<Boolean>> flagOne, Provider<Preference<Boolean>> flagTwo,
      Provider<Preference<Boolean>> flagThree, Provider<Preference<String>> stringPreferenceTwo,
      Provider<Preference<Boolean>> flagFour, Provider<Preference<Boolean>> flagFive,
      Provider<Preference<Boolean>> flagSix, Provider<Preference<Boolean>> flagSeven,
      Provider<Preference<Boolean>> flagEight, Provider<Preference<Boolean>> flagNine,
      Provider<Preference<Boolean>> flagTen, Provider<Preference<String>> stringPreferenceThree,
      Provider<Preference<Boolean>> flagEleven) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.stringStore = stringStore;
    this.pendingStringStore = pendingStringStore;
    this.viewModelFactory = viewModelFactory;
    this.viewStateHolder = viewStateHolder;
    this.errorFunctions = errorFunctions;
    this.spotifyFunctions = spotifyFunctions;
    this.uri = uri;
    this.stringPreferenceOne = stringPreferenceOne;
    this.longPreference = longPreference;
    this.picasso = picasso;
    this.avatarPicasso = avatarPicasso;
    this.flagOne = flagOne;
    this.flagTwo = flagTwo;
    this.flagThree = flagThree;
    this.stringPreferenceTwo = stringPreferenceTwo;
    this.flagFour = flagFour;
    this.flagFive = flagFive;
    this.flagSix = flagSix;
    this.flagSeven = flagSeven;
    this.flagEight = flagEight;
    this.flagNine = flagNine;
    this.flagTen = flagTen;
    this.stringPreferenceThree = stringPreferenceThree;
    this.flagEleven = flagEleven;
  }

  @Override
  public void injectMembers(ProfileEditFragment<T> instance) {
    // Uses the same five shared setters as the answer-share fragment injector, so the watcher,
    // analytics, both string stores and the view-model factory are set exactly as there.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringStore.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, pendingStringStore.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    // From here on, each line pairs one provider with one of this class's setters; the pairing,
    // not the names, decides which field receives which value.
    setViewStateHolder(instance, viewStateHolder.get());
    setErrorFunctions(instance, errorFunctions.get());
    setSpotifyFunctions(instance, spotifyFunctions.get());
    setUri(instance, uri.get());
    setStringPreferenceOne(instance, stringPreferenceOne.get());
    setLongPreference(instance, longPreference.get());
    setPicasso(instance, picasso.get());
    setAvatarPicasso(instance, avatarPicasso.get());
    setStringPreferenceTwo(instance, stringPreferenceTwo.get());
    setStringPreferenceThree(instance, stringPreferenceThree.get());
    setFlagEleven(instance, flagEleven.get());
  }

  public static <T extends ProfileSettingsViewModel> void setStringPreferenceOne(
      ProfileEditFragment<T> instance, Preference<String> alertStateProfilePhotoRemoved) {
    instance.alertStateProfilePhotoRemoved = alertStateProfilePhotoRemoved;
  }

  public static <T extends ProfileSettingsViewModel> void setStringPreferenceTwo(
      ProfileEditFragment<T> instance, Preference<String> connectionEmailValue) {
    instance.connectionEmailValue = connectionEmailValue;
  }

  public static <T extends ProfileSettingsViewModel> void setLongPreference(
      ProfileEditFragment<T> instance, Preference<Long> settingsLastSyncTime) {
    instance.settingsLastSyncTime = settingsLastSyncTime;
  }

  public static <T extends ProfileSettingsViewModel> void setErrorFunctions(
      ProfileEditFragment<T> instance, F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  /**
   * The setter name and the field name differ, so search for navigationController when tracing
   * where the navigator is used.
   */
  public static <T extends ProfileSettingsViewModel> void setViewStateHolder(
      ProfileEditFragment<T> instance, MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  /**
   * Writes picassoForPhotos, while setPicasso writes picassoForAvatars; injectMembers passes
   * avatarPicasso's value to this setter.
   */
  public static <T extends ProfileSettingsViewModel> void setAvatarPicasso(
      ProfileEditFragment<T> instance, Picasso picassoForPhotos) {
    instance.picassoForPhotos = picassoForPhotos;
  }

  public static <T extends ProfileSettingsViewModel> void setPicasso(
      ProfileEditFragment<T> instance, Picasso picassoForAvatars) {
    instance.picassoForAvatars = picassoForAvatars;
  }

  /**
   * Assigns the Uri instance as given, with no copy or check.
   */
  public static <T extends ProfileSettingsViewModel> void setUri(
      ProfileEditFragment<T> instance, Uri profilePhotoUri) {
    instance.profilePhotoUri = profilePhotoUri;
  }

  public static <T extends ProfileSettingsViewModel> void setStringPreferenceThree(
      ProfileEditFragment<T> instance, Preference<String> settingsDistanceUnit) {
    instance.settingsDistanceUnit = settingsDistanceUnit;
  }

  /**
   * Writes the fragment's own settingsSpotifyAutoplay; the settings view model gets a field of the
   * same name from BaseEditActivityMembersInjector, filled from a separate provider.
   */
  public static <T extends ProfileSettingsViewModel> void setFlagEleven(
      ProfileEditFragment<T> instance, Preference<Boolean> settingsSpotifyAutoplay) {
    instance.settingsSpotifyAutoplay = settingsSpotifyAutoplay;
  }

  public static <T extends ProfileSettingsViewModel> void setSpotifyFunctions(
      ProfileEditFragment<T> instance, SpotifyFunctions spotifyFunctions) {
    instance.spotifyFunctions = spotifyFunctions;
  }
}
