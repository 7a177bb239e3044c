/*
 * Fills the injectable fields of a ChatMessagesFragment from twenty-five providers handed to the
 * constructor. injectMembers pulls one value from each provider and writes it into the fragment.
 * It sets the base-class fields first, through static helpers of BaseBottomSheetMembersInjector
 * and BaseViewModelActivityMembersInjector, then the fragment's own fields through the public
 * static setters below. The setters write fields directly, so those fields must stay non-private
 * and reachable from this package. Nothing here checks for null, so a provider that returns null
 * leaves that field null.
 */
package cool.f3.ui.chat.messages;

import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.FilterRelay;
import cool.app.F3ErrorFunctions;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.chat.ChatFunctions;
import cool.f3.data.chat.ChatMessagesFunctions;
import cool.f3.data.chat.TypingTracker;
import cool.f3.data.clipboard.ClipboardFunctions;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.data.giphy.GiphyFunctions;
import cool.f3.ui.chat.messages.audio.AudioFocusController;
import cool.f3.ui.common.AndroidNotificationsFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import leakcanary.ObjectWatcher;

public final class ChatMessagesFragmentMembersInjector implements MembersInjector<ChatMessagesFragment> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  /**
   * This provider, optionalStringB and optionalStringC all have the type FilterRelay<String>, so
   * only their constructor argument position tells them apart; swapping two of them still
   * compiles.
   */
  private final Provider<FilterRelay<String>> optionalStringA;

  private final Provider<FilterRelay<String>> optionalStringB;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<ChatFunctions> chatFunctions;

  /**
   * errorFunctions and errorReporter are separate providers of the same F3ErrorFunctions type and
   * land in two different fragment fields, so their argument order must be kept matched.
   */
  private final Provider<F3ErrorFunctions> errorFunctions;

  private final Provider<ChatMessagesFunctions> chatMessagesFunctions;

  private final Provider<ClipboardFunctions> clipboardFunctions;

  private final Provider<F3ErrorFunctions> errorReporter;

  private final Provider<GiphyFunctions> giphyFunctions;

  private final Provider<MainNavigator> commonComponent;

  private final Provider<ServerTimeProvider> coreManager;

  private final Provider<TypingTracker> typingTracker;

  private final Provider<AndroidNotificationsFunctions> androidNotificationsFunctions;

  private final Provider<ProgressiveMediaSource.Factory> mediaSourceFactory;

  private final Provider<Preference<String>> stringPreference;

  private final Provider<FilterRelay<String>> optionalStringC;

  /**
   * The picasso, thumbnailPicasso and fullPicasso providers share one type and feed
   * picassoForAvatars, picassoForBackgroundImages and picassoForPhotos in that order, so the
   * compiler cannot catch a mixed-up argument.
   */
  private final Provider<Picasso> picasso;

  private final Provider<Picasso> thumbnailPicasso;

  private final Provider<Picasso> fullPicasso;

  private final Provider<Preference<Long>> longPreference;

  private final Provider<Uri> photoUri;

  private final Provider<FilterRelay<Uri>> optionalUri;

  private final Provider<AudioFocusController> audioFocusController;

  /**
   * Only stores the providers; no provider's get() is called until injectMembers runs.
   */
  public ChatMessagesFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions,
      Provider<FilterRelay<String>> optionalStringA, Provider<FilterRelay<String>> optionalStringB,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ChatFunctions> chatFunctions, Provider<F3ErrorFunctions> errorFunctions,
      Provider<ChatMessagesFunctions> chatMessagesFunctions,
      Provider<ClipboardFunctions> clipboardFunctions,
      Provider<F3ErrorFunctions> errorReporter,
      Provider<GiphyFunctions> giphyFunctions, Provider<MainNavigator> commonComponent,
      Provider<ServerTimeProvider> coreManager, Provider<TypingTracker> typingTracker,
      Provider<AndroidNotificationsFunctions> androidNotificationsFunctions,
      Provider<ProgressiveMediaSource.Factory> mediaSourceFactory,
      Provider<Preference<String>> stringPreference, Provider<FilterRelay<String>> optionalStringC,
      Provider<Picasso> picasso, Provider<Picasso> thumbnailPicasso, Provider<Picasso> fullPicasso,
      Provider<Preference<Long>> longPreference, Provider<Uri> photoUri,
      Provider<FilterRelay<Uri>> optionalUri,
      Provider<AudioFocusController> audioFocusController) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.optionalStringA = optionalStringA;
    this.optionalStringB = optionalStringB;
    this.viewModelFactory = viewModelFactory;
    this.chatFunctions = chatFunctions;
    this.errorFunctions = errorFunctions;
    this.chatMessagesFunctions = chatMessagesFunctions;
    this.clipboardFunctions = clipboardFunctions;
    this.errorReporter = errorReporter;
    this.giphyFunctions = giphyFunctions;
    this.commonComponent = commonComponent;
    this.coreManager = coreManager;
    this.typingTracker = typingTracker;
    this.androidNotificationsFunctions = androidNotificationsFunctions;
    this.mediaSourceFactory = mediaSourceFactory;
    this.stringPreference = stringPreference;
    this.optionalStringC = optionalStringC;
    this.picasso = picasso;
    this.thumbnailPicasso = thumbnailPicasso;
    this.fullPicasso = fullPicasso;
    this.longPreference = longPreference;
    this.photoUri = photoUri;
    this.optionalUri = optionalUri;
    this.audioFocusController = audioFocusController;
  }

  /**
   * Calls get() on each provider once per call and assigns the result. The base injectors' helpers
   * also route optionalStringA to injectCurrentFragmentClassName and optionalStringB to
   * injectCurrentScreenName. Calling it twice on the same fragment overwrites every field with a
   * fresh get() result, which may or may not be the same object depending on how the provider is
   * bound.
   */
  @Override
  public void injectMembers(ChatMessagesFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, optionalStringA.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, optionalStringB.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    setChatFunctions(instance, chatFunctions.get());
    setErrorFunctions(instance, errorFunctions.get());
    setChatMessagesFunctions(instance, chatMessagesFunctions.get());
    setClipboardFunctions(instance, clipboardFunctions.get());
    setErrorReporter(instance, errorReporter.get());
    setGiphyFunctions(instance, giphyFunctions.get());
    setCommonComponent(instance, commonComponent.get());
    setCoreManager(instance, coreManager.get());
    setTypingTracker(instance, typingTracker.get());
    setAndroidNotificationsFunctions(instance, androidNotificationsFunctions.get());
    setMediaSourceFactory(instance, mediaSourceFactory.get());
    setStringPreference(instance, stringPreference.get());
    setOptionalStringC(instance, optionalStringC.get());
    setPicasso(instance, picasso.get());
    setThumbnailPicasso(instance, thumbnailPicasso.get());
    setFullPicasso(instance, fullPicasso.get());
    setLongPreference(instance, longPreference.get());
    setPhotoUri(instance, photoUri.get());
    setOptionalUri(instance, optionalUri.get());
    setAudioFocusController(instance, audioFocusController.get());
  }

  /**
   * Public and static so other code can set the field without building an injector; like every
   * setter here it is a plain assignment with no null check.
   */
  public static void setChatFunctions(ChatMessagesFragment instance,
      ChatFunctions chatFunctions) {
    instance.chatFunctions = chatFunctions;
  }

  public static void setErrorFunctions(ChatMessagesFragment instance,
      F3ErrorFunctions errorFunctions) {
    instance.errorFunctions = errorFunctions;
  }

  public static void setChatMessagesFunctions(ChatMessagesFragment instance,
      ChatMessagesFunctions chatMessagesFunctions) {
    instance.chatMessagesFunctions = chatMessagesFunctions;
  }

  public static void setClipboardFunctions(ChatMessagesFragment instance,
      ClipboardFunctions clipboardFunctions) {
    instance.clipboardFunctions = clipboardFunctions;
  }

  public static void setErrorReporter(ChatMessagesFragment instance,
      F3ErrorFunctions errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void setGiphyFunctions(ChatMessagesFragment instance,
      GiphyFunctions giphyFunctions) {
    instance.giphyFunctions = giphyFunctions;
  }

  public static void setCommonComponent(ChatMessagesFragment instance,
      MainNavigator commonComponent) {
    instance.commonComponent = commonComponent;
  }

  public static void setCoreManager(ChatMessagesFragment instance,
      ServerTimeProvider coreManager) {
    instance.coreManager = coreManager;
  }

  public static void setTypingTracker(ChatMessagesFragment instance,
      TypingTracker typingTracker) {
    instance.typingTracker = typingTracker;
  }

  public static void setAndroidNotificationsFunctions(ChatMessagesFragment instance,
      AndroidNotificationsFunctions androidNotificationsFunctions) {
    instance.androidNotificationsFunctions = androidNotificationsFunctions;
  }

  public static void setMediaSourceFactory(ChatMessagesFragment instance,
      ProgressiveMediaSource.Factory mediaSourceFactory) {
    instance.mediaSourceFactory = mediaSourceFactory;
  }

  /**
   * The parameter name does not match the target: the Preference<String> is stored in
   * currentUserId.
   */
  public static void setStringPreference(ChatMessagesFragment instance,
      Preference<String> stringPreference) {
    instance.currentUserId = stringPreference;
  }

  /**
   * Stores the relay in currentlyOpenChatId.
   */
  public static void setOptionalStringC(ChatMessagesFragment instance,
      FilterRelay<String> optionalStringC) {
    instance.currentlyOpenChatId = optionalStringC;
  }

  public static void setPicasso(ChatMessagesFragment instance, Picasso picasso) {
    instance.picassoForAvatars = picasso;
  }

  public static void setThumbnailPicasso(ChatMessagesFragment instance, Picasso thumbnailPicasso) {
    instance.picassoForBackgroundImages = thumbnailPicasso;
  }

  public static void setFullPicasso(ChatMessagesFragment instance, Picasso fullPicasso) {
    instance.picassoForPhotos = fullPicasso;
  }

  /**
   * Stores the Preference<Long> in lastReadTimePreference.
   */
  public static void setLongPreference(ChatMessagesFragment instance,
      Preference<Long> longPreference) {
    instance.lastReadTimePreference = longPreference;
  }

  /**
   * Stores the Uri in profilePhotoUri.
   */
  public static void setPhotoUri(ChatMessagesFragment instance, Uri photoUri) {
    instance.profilePhotoUri = photoUri;
  }

  /**
   * Stores the Uri relay in mediaFolder.
   */
  public static void setOptionalUri(ChatMessagesFragment instance,
      FilterRelay<Uri> optionalUri) {
    instance.mediaFolder = optionalUri;
  }

  /**
   * Stores the controller in the fragment's audioFocus field.
   */
  public static void setAudioFocusController(ChatMessagesFragment instance,
      AudioFocusController audioFocusController) {
    instance.audioFocus = audioFocusController;
  }
}
