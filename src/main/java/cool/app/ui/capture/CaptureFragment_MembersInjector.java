/*
 * Performs field injection into an already created ReactionCaptureFragment, which Dagger's
 * MembersInjector contract requires for objects it does not construct itself, such as fragments.
 * The constructor receives and keeps a long list of providers that covers analytics, navigation,
 * sharing, image loading, preferences and in-memory state. injectMembers reads just one of them,
 * backgroundImagePicassoProvider, and assigns its value to the fragment through the static
 * injectBackgroundImagePicasso helper. Other injection code can call that helper directly with an
 * explicit value.
 */
package cool.app.ui.capture;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.background.BackgroundFunctions;
import cool.f3.data.giphy.GiphyFunctions;
import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.app.opengl.filters.FilterPreset;
import cool.f3.ui.common.FullscreenHelper;
import cool.f3.ui.common.MainNavigator;
import cool.app.utils.PreferenceHolder;

import com.f2prateek.rx.preferences3.Preference;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * The type argument is ReactionCaptureFragment, so injectMembers accepts only that fragment type
 * or one of its subclasses.
 */
public final class CaptureFragment_MembersInjector implements MembersInjector<ReactionCaptureFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> trackerProvider;

  private final Provider<InMemory<String>> currentPictureSessionIdProvider;

  private final Provider<InMemory<String>> uploadedPictureUrlProvider;

  /**
   * Holds a factory for Android ViewModels rather than a view model, so a view model can be
   * obtained through ViewModelProvider with the fragment as owner.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FullscreenHelper> f3NavigatorProvider;

  private final Provider<F3ErrorFunctions> errorHandlerProvider;

  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  private final Provider<TwitterAuthClient> twitterSessionProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  private final Provider<GiphyFunctions> giphyFunctionsProvider;

  private final Provider<MainNavigator> navigatorProvider;

  /**
   * This is one of three Picasso providers, together with picassoProvider and
   * backgroundImagePicassoProvider; since they share a type, only their constructor positions tell
   * them apart.
   */
  private final Provider<Picasso> appropriateBackgroundPicassoProvider;

  /**
   * Preference<String> is shared by several providers here (template, avatar URL, app version,
   * Firebase token, auth token), so passing them in the wrong order still compiles but mixes up
   * the values.
   */
  private final Provider<Preference<String>> backgroundTemplateProvider;

  private final Provider<Preference<String>> currentAvatarUrlProvider;

  private final Provider<File> outputMediaFileProvider;

  private final Provider<InMemory<FilterPreset>> currentFilterPresetSubjectProvider;

  private final Provider<Preference<Boolean>> treatMePreferenceProvider;

  /**
   * Integer preferences such as this counter and the private-answer counts below are persisted
   * through rx-preferences, so their values outlive the fragment instance.
   */
  private final Provider<Preference<Integer>> assistanceCounterProvider;

  private final Provider<Preference<Boolean>> isCarouselLoadedProvider;

  private final Provider<Preference<Boolean>> isLiftHoldHintNeededProvider;

  private final Provider<Preference<Boolean>> isSwipeHorizontallyHintNeededProvider;

  /**
   * The three iterating* providers return InMemory<String> holders, which keep their values in
   * memory only and are not stored in preferences.
   */
  private final Provider<InMemory<String>> iteratingDrawableProvider;

  private final Provider<InMemory<String>> iteratingBackdropProvider;

  private final Provider<InMemory<String>> iteratingNoiseflipProvider;

  private final Provider<Preference<Boolean>> forceTwitterAutoPostProvider;

  private final Provider<Preference<Integer>> maxPrivateAnswersInARowProvider;

  private final Provider<Preference<String>> appVersionProvider;

  private final Provider<Preference<String>> firebaseTokenPreferenceProvider;

  private final Provider<Preference<Integer>> openedPrivateAnswersInARowProvider;

  private final Provider<Preference<Integer>> secondlySwipeInARowHintsCounterProvider;

  private final Provider<BackgroundFunctions> backgroundFunctionsProvider;

  private final Provider<QuestionsFunctions> questionsFunctionsProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<PreferenceHolder> utilsHelperProvider;

  private final Provider<Preference<String>> authTokenProvider;

  private final Provider<Picasso> backgroundImagePicassoProvider;

  /**
   * Stores every provider without calling get(), so nothing is created or looked up when the
   * injector is built; each dependency is resolved only when it is read.
   */
  public CaptureFragment_MembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> trackerProvider,
      Provider<InMemory<String>> currentPictureSessionIdProvider,
      Provider<InMemory<String>> uploadedPictureUrlProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FullscreenHelper> f3NavigatorProvider,
      Provider<F3ErrorFunctions> errorHandlerProvider,
      Provider<ConnectionsFunctions> connectionsFunctionsProvider,
      Provider<TwitterAuthClient> twitterSessionProvider,
      Provider<ShareFunctions> shareFunctionsProvider,
      Provider<GiphyFunctions> giphyFunctionsProvider, Provider<MainNavigator> navigatorProvider,
      Provider<Picasso> appropriateBackgroundPicassoProvider,
      Provider<Preference<String>> backgroundTemplateProvider,
      Provider<Preference<String>> currentAvatarUrlProvider, Provider<File> outputMediaFileProvider,
      Provider<InMemory<FilterPreset>> currentFilterPresetSubjectProvider,
      Provider<Preference<Boolean>> treatMePreferenceProvider,
      Provider<Preference<Integer>> assistanceCounterProvider,
      Provider<Preference<Boolean>> isCarouselLoadedProvider,
      Provider<Preference<Boolean>> isLiftHoldHintNeededProvider,
      Provider<Preference<Boolean>> isSwipeHorizontallyHintNeededProvider,
      Provider<InMemory<String>> iteratingDrawableProvider,
      Provider<InMemory<String>> iteratingBackdropProvider,
      Provider<InMemory<String>> iteratingNoiseflipProvider,
      Provider<Preference<Boolean>> forceTwitterAutoPostProvider,
      Provider<Preference<Integer>> maxPrivateAnswersInARowProvider,
      Provider<Preference<String>> appVersionProvider,
      Provider<Preference<String>> firebaseTokenPreferenceProvider,
      Provider<Preference<Integer>> openedPrivateAnswersInARowProvider,
      Provider<Preference<Integer>> secondlySwipeInARowHintsCounterProvider,
      Provider<BackgroundFunctions> backgroundFunctionsProvider,
      Provider<QuestionsFunctions> questionsFunctionsProvider, Provider<Picasso> picassoProvider,
      Provider<PreferenceHolder> utilsHelperProvider,
      Provider<Preference<String>> authTokenProvider,
      Provider<Picasso> backgroundImagePicassoProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.trackerProvider = trackerProvider;
    this.currentPictureSessionIdProvider = currentPictureSessionIdProvider;
    this.uploadedPictureUrlProvider = uploadedPictureUrlProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.f3NavigatorProvider = f3NavigatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.connectionsFunctionsProvider = connectionsFunctionsProvider;
    this.twitterSessionProvider = twitterSessionProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
    this.giphyFunctionsProvider = giphyFunctionsProvider;
    this.navigatorProvider = navigatorProvider;
    this.appropriateBackgroundPicassoProvider = appropriateBackgroundPicassoProvider;
    this.backgroundTemplateProvider = backgroundTemplateProvider;
    this.currentAvatarUrlProvider = currentAvatarUrlProvider;
    this.outputMediaFileProvider = outputMediaFileProvider;
    this.currentFilterPresetSubjectProvider = currentFilterPresetSubjectProvider;
    this.treatMePreferenceProvider = treatMePreferenceProvider;
    this.assistanceCounterProvider = assistanceCounterProvider;
    this.isCarouselLoadedProvider = isCarouselLoadedProvider;
    this.isLiftHoldHintNeededProvider = isLiftHoldHintNeededProvider;
    this.isSwipeHorizontallyHintNeededProvider = isSwipeHorizontallyHintNeededProvider;
    this.iteratingDrawableProvider = iteratingDrawableProvider;
    this.iteratingBackdropProvider = iteratingBackdropProvider;
    this.iteratingNoiseflipProvider = iteratingNoiseflipProvider;
    this.forceTwitterAutoPostProvider = forceTwitterAutoPostProvider;
    this.maxPrivateAnswersInARowProvider = maxPrivateAnswersInARowProvider;
    this.appVersionProvider = appVersionProvider;
    this.firebaseTokenPreferenceProvider = firebaseTokenPreferenceProvider;
    this.openedPrivateAnswersInARowProvider = openedPrivateAnswersInARowProvider;
    this.secondlySwipeInARowHintsCounterProvider = secondlySwipeInARowHintsCounterProvider;
    this.backgroundFunctionsProvider = backgroundFunctionsProvider;
    this.questionsFunctionsProvider = questionsFunctionsProvider;
    this.picassoProvider = picassoProvider;
    this.utilsHelperProvider = utilsHelperProvider;
    this.authTokenProvider = authTokenProvider;
    this.backgroundImagePicassoProvider = backgroundImagePicassoProvider;
  }

  /**
   * Calls get() on its provider once for each fragment that is injected, so two fragments receive
   * whatever Picasso the binding hands out on each call, whether a shared or a fresh object.
   */
  @Override
  public void injectMembers(ReactionCaptureFragment instance) {
    // Only the background image Picasso is read; calling injectMembers again on the same fragment
    // replaces the earlier value with a newly provided one.
    injectBackgroundImagePicasso(instance, backgroundImagePicassoProvider.get());
  }

  /**
   * Static and public so that other injection code can set the field with a value it already has,
   * without building this injector and all of its providers.
   */
  public static void injectBackgroundImagePicasso(ReactionCaptureFragment instance,
      Picasso backgroundImagePicasso) {
    // A direct assignment from another class, which works only because the field is not private
    // and this class lives in the same package as the fragment.
    instance.backgroundImagePicasso = backgroundImagePicasso;
  }
}
