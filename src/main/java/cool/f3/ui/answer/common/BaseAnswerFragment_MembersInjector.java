/*
 * Fills the dependency fields of a BaseAnswerFragment after the fragment object exists, following
 * Dagger's MembersInjector contract. The constructor only stores twenty providers, and nothing is
 * resolved until injectMembers runs. That method calls get() on each provider and hands the value
 * to a static helper that writes one field. The first five values go through helpers of the
 * bottom-sheet and view-model-activity injectors, and the other fifteen through this class's own
 * helpers. Those helpers are public and static, so injectors for subclasses can set the same
 * fields without building this object.
 */
package cool.f3.ui.answer.common;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.background.BackgroundFunctions;
import cool.f3.data.clipboard.ClipboardFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.ui.common.FullscreenHelper;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * T is the fragment's view-model type; it only passes through the signatures, and no code here
 * creates or reads a T.
 */
public final class BaseAnswerFragment_MembersInjector<T extends ShareAnswerViewModel> implements MembersInjector<BaseAnswerFragment<T>> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> titleSubjectProvider;

  private final Provider<InMemory<String>> subtitleSubjectProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BackgroundFunctions> backgroundFunctionsProvider;

  private final Provider<ClipboardFunctions> clipboardFunctionsProvider;

  private final Provider<FullscreenHelper> navigatorProvider;

  private final Provider<MainNavigator> toolbarProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<ProgressiveMediaSource.Factory> mediaSourceFactoryProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  /**
   * Providers that share a type are told apart only by their position in the constructor: the
   * three Picasso providers, the two InMemory<Integer> providers and the two InMemory<String>
   * providers. Swapping two such arguments still compiles but writes each value into the other
   * field.
   */
  private final Provider<Picasso> imagePicassoProvider;

  private final Provider<Picasso> avatarPicassoProvider;

  private final Provider<Picasso> thumbnailPicassoProvider;

  private final Provider<InMemory<Integer>> intSubjectProvider;

  private final Provider<InMemory<Integer>> secondIntSubjectProvider;

  private final Provider<Preference<Boolean>> booleanPreferenceProvider;

  private final Provider<Preference<String>> stringPreferenceProvider;

  /**
   * Only stores the providers and calls none of them, so each injectMembers call asks every
   * provider again for its value.
   */
  public BaseAnswerFragment_MembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> titleSubjectProvider,
      Provider<InMemory<String>> subtitleSubjectProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BackgroundFunctions> backgroundFunctionsProvider,
      Provider<ClipboardFunctions> clipboardFunctionsProvider,
      Provider<FullscreenHelper> navigatorProvider, Provider<MainNavigator> toolbarProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider,
      Provider<ProgressiveMediaSource.Factory> mediaSourceFactoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<ShareFunctions> shareFunctionsProvider, Provider<Picasso> imagePicassoProvider,
      Provider<Picasso> avatarPicassoProvider, Provider<Picasso> thumbnailPicassoProvider,
      Provider<InMemory<Integer>> intSubjectProvider,
      Provider<InMemory<Integer>> secondIntSubjectProvider,
      Provider<Preference<Boolean>> booleanPreferenceProvider,
      Provider<Preference<String>> stringPreferenceProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.titleSubjectProvider = titleSubjectProvider;
    this.subtitleSubjectProvider = subtitleSubjectProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.backgroundFunctionsProvider = backgroundFunctionsProvider;
    this.clipboardFunctionsProvider = clipboardFunctionsProvider;
    this.navigatorProvider = navigatorProvider;
    this.toolbarProvider = toolbarProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
    this.imagePicassoProvider = imagePicassoProvider;
    this.avatarPicassoProvider = avatarPicassoProvider;
    this.thumbnailPicassoProvider = thumbnailPicassoProvider;
    this.intSubjectProvider = intSubjectProvider;
    this.secondIntSubjectProvider = secondIntSubjectProvider;
    this.booleanPreferenceProvider = booleanPreferenceProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
  }

  /**
   * Calls get() on all twenty providers once per call and writes each result into the instance,
   * base-class fields first and then the fields this fragment adds. Each helper only assigns and
   * reads nothing back, so the order does not change which value lands where. A null from a
   * provider is stored as it is, because no step here checks it.
   */
  @Override
  public void injectMembers(BaseAnswerFragment<T> instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    // The first InMemory<String> goes to the field for the current fragment class name, and the
    // second, on the next line, to the current screen name.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, titleSubjectProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, subtitleSubjectProvider.get());
    // The view-model factory is written through the view-model-activity injector's helper, so that
    // helper's parameter type must accept this fragment type for the call to compile.
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBackgroundFunctions(instance, backgroundFunctionsProvider.get());
    injectClipboardFunctions(instance, clipboardFunctionsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectToolbar(instance, toolbarProvider.get());
    injectErrorFunctions(instance, errorFunctionsProvider.get());
    injectMediaSourceFactory(instance, mediaSourceFactoryProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectShareFunctions(instance, shareFunctionsProvider.get());
    injectImagePicasso(instance, imagePicassoProvider.get());
    injectAvatarPicasso(instance, avatarPicassoProvider.get());
    injectThumbnailPicasso(instance, thumbnailPicassoProvider.get());
    // The first InMemory<Integer> becomes pictureHeight and the second becomes pictureWidth, as
    // the helpers below show.
    injectFirstIntSubject(instance, intSubjectProvider.get());
    injectSecondIntSubject(instance, secondIntSubjectProvider.get());
    injectBooleanPreference(instance, booleanPreferenceProvider.get());
    injectStringPreference(instance, stringPreferenceProvider.get());
  }

  /**
   * Each helper writes the field directly, so every target field must be visible from this
   * package.
   */
  public static <T extends ShareAnswerViewModel> void injectBackgroundFunctions(
      BaseAnswerFragment<T> instance, BackgroundFunctions backgroundFunctions) {
    instance.backgroundFunctions = backgroundFunctions;
  }

  public static <T extends ShareAnswerViewModel> void injectClipboardFunctions(
      BaseAnswerFragment<T> instance, ClipboardFunctions clipboardFunctions) {
    instance.clipboardFunctions = clipboardFunctions;
  }

  /**
   * The Preference<String> passed here is stored as currentUserId. Whatever binding the
   * constructor's last argument points at is what the fragment reads under that field.
   */
  public static <T extends ShareAnswerViewModel> void injectStringPreference(
      BaseAnswerFragment<T> instance, Preference<String> stringPreference) {
    instance.currentUserId = stringPreference;
  }

  public static <T extends ShareAnswerViewModel> void injectMediaSourceFactory(
      BaseAnswerFragment<T> instance, ProgressiveMediaSource.Factory mediaSourceFactory) {
    instance.extractorMediaSourceFactory = mediaSourceFactory;
  }

  public static <T extends ShareAnswerViewModel> void injectErrorFunctions(
      BaseAnswerFragment<T> instance, F3ErrorFunctions errorFunctions) {
    instance.f3ErrorFunctions = errorFunctions;
  }

  /**
   * The FullscreenHelper passed as navigator is stored in fullscreenHelper, and the MainNavigator
   * passed as toolbar lands in navigationController. Callers are matched by parameter type, not by
   * these names.
   */
  public static <T extends ShareAnswerViewModel> void injectNavigator(
      BaseAnswerFragment<T> instance, FullscreenHelper navigator) {
    instance.fullscreenHelper = navigator;
  }

  public static <T extends ShareAnswerViewModel> void injectLocalBroadcastManager(
      BaseAnswerFragment<T> instance, LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static <T extends ShareAnswerViewModel> void injectToolbar(
      BaseAnswerFragment<T> instance, MainNavigator toolbar) {
    instance.navigationController = toolbar;
  }

  /**
   * The three Picasso helpers take the same type. The image value goes to
   * picassoForImageBackgrounds, the thumbnail value to picassoForPhotos and the avatar value to
   * picassoForAvatars, so mixing up these helpers or their providers gives no compile error.
   */
  public static <T extends ShareAnswerViewModel> void injectImagePicasso(
      BaseAnswerFragment<T> instance, Picasso imagePicasso) {
    instance.picassoForImageBackgrounds = imagePicasso;
  }

  public static <T extends ShareAnswerViewModel> void injectThumbnailPicasso(
      BaseAnswerFragment<T> instance, Picasso thumbnailPicasso) {
    instance.picassoForPhotos = thumbnailPicasso;
  }

  public static <T extends ShareAnswerViewModel> void injectAvatarPicasso(
      BaseAnswerFragment<T> instance, Picasso avatarPicasso) {
    instance.picassoForAvatars = avatarPicasso;
  }

  public static <T extends ShareAnswerViewModel> void injectFirstIntSubject(
      BaseAnswerFragment<T> instance, InMemory<Integer> firstIntSubject) {
    instance.pictureHeight = firstIntSubject;
  }

  public static <T extends ShareAnswerViewModel> void injectSecondIntSubject(
      BaseAnswerFragment<T> instance, InMemory<Integer> secondIntSubject) {
    instance.pictureWidth = secondIntSubject;
  }

  public static <T extends ShareAnswerViewModel> void injectShareFunctions(
      BaseAnswerFragment<T> instance, ShareFunctions shareFunctions) {
    instance.shareFunctions = shareFunctions;
  }

  /**
   * Unlike most helpers here, this one stores its value in a field with the same name it is
   * injected under.
   */
  public static <T extends ShareAnswerViewModel> void injectBooleanPreference(
      BaseAnswerFragment<T> instance, Preference<Boolean> booleanPreference) {
    instance.booleanPreference = booleanPreference;
  }
}
