/*
 * Fills the dependency fields of a MediaQuestionCaptureFragment from thirty-two javax.inject
 * Providers under Dagger's MembersInjector contract. injectMembers hands the values to setters on
 * several injectors in turn: four go through BaseBottomSheetMembersInjector and the view-model
 * factory through BaseViewModelActivityMembersInjector. Twenty-six more go through
 * AnswerCaptureResultMembersInjector, and questionsFunctions through this class's own setter. Only
 * the providers are held, so a single injector can be reused across fragments.
 */
package cool.app.ui.capture;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.giphy.GiphyFunctions;
import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.app.opengl.filters.FilterPreset;
import cool.f3.ui.common.FullscreenHelper;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class CaptureFragmentMembersInjector implements MembersInjector<MediaQuestionCaptureFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * Feeds injectCurrentFragmentClassName on BaseBottomSheetMembersInjector.
   */
  private final Provider<InMemory<String>> sessionIdProvider;

  /**
   * Feeds injectCurrentScreenName.
   */
  private final Provider<InMemory<String>> userIdProvider;

  /**
   * Supplies the ViewModelProvider.Factory passed to setViewModelFactory.
   */
  private final Provider<ViewModelProvider.Factory> lifecycleCallbacksProvider;

  /**
   * Supplies the FullscreenHelper passed to injectFullscreenHelper.
   */
  private final Provider<FullscreenHelper> commonProvider;

  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  /**
   * Supplies the TwitterAuthClient passed to injectTwitterAuthClient.
   */
  private final Provider<TwitterAuthClient> twitterSessionProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  private final Provider<GiphyFunctions> giphyFunctionsProvider;

  /**
   * Supplies the MainNavigator passed to injectNavigationController.
   */
  private final Provider<MainNavigator> commonHelperProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Feeds injectLastCaptureId; secondStringPreferenceProvider feeds injectLastShareTarget.
   */
  private final Provider<Preference<String>> firstStringPreferenceProvider;

  private final Provider<Preference<String>> secondStringPreferenceProvider;

  /**
   * Feeds injectSessionsFolder.
   */
  private final Provider<File> cacheFileProvider;

  private final Provider<InMemory<FilterPreset>> filterProvider;

  private final Provider<Preference<Boolean>> firstBooleanPreferenceProvider;

  /**
   * Feeds injectIntPreference.
   */
  private final Provider<Preference<Integer>> firstIntegerPreferenceProvider;

  private final Provider<Preference<Boolean>> secondBooleanPreferenceProvider;

  private final Provider<Preference<Boolean>> thirdBooleanPreferenceProvider;

  private final Provider<Preference<Boolean>> fourthBooleanPreferenceProvider;

  /**
   * stringOptionAProvider, B and C feed injectDraftTag, injectDefaultCaption and
   * injectDraftCaption, in that order.
   */
  private final Provider<InMemory<String>> stringOptionAProvider;

  private final Provider<InMemory<String>> stringOptionBProvider;

  private final Provider<InMemory<String>> stringOptionCProvider;

  /**
   * Feeds injectVKontakteAutoShare. It is the fifth Preference<Boolean> and is declared after the
   * InMemory<String> options, not beside thirdBooleanPreferenceProvider, which feeds
   * injectSnapchatAutoShare.
   */
  private final Provider<Preference<Boolean>> thirdBooleanPreferenceProviderB;

  /**
   * Feeds injectMaxHashtags.
   */
  private final Provider<Preference<Integer>> secondIntegerPreferenceProvider;

  /**
   * thirdStringPreferenceProvider feeds injectUserId and fourthStringPreferenceProvider feeds
   * injectUsername.
   */
  private final Provider<Preference<String>> thirdStringPreferenceProvider;

  private final Provider<Preference<String>> fourthStringPreferenceProvider;

  /**
   * Feeds injectExtraIntPreference; fourthIntegerPreferenceProvider feeds
   * injectSelectedTypefaceId.
   */
  private final Provider<Preference<Integer>> thirdIntegerPreferenceProvider;

  private final Provider<Preference<Integer>> fourthIntegerPreferenceProvider;

  private final Provider<QuestionsFunctions> questionsFunctionsProvider;

  /**
   * Stores every provider without calling or null-checking it, so a missing one fails only when
   * injectMembers runs. The thirty-two arguments are positional and many share a type (five
   * Preference<Boolean>, four Preference<Integer>, four Preference<String>, five
   * InMemory<String>). An argument placed one slot off therefore still compiles and silently wires
   * the wrong value.
   */
  public CaptureFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> sessionIdProvider, Provider<InMemory<String>> userIdProvider,
      Provider<ViewModelProvider.Factory> lifecycleCallbacksProvider,
      Provider<FullscreenHelper> commonProvider,
      Provider<F3ErrorFunctions> errorFunctionsProvider,
      Provider<ConnectionsFunctions> connectionsFunctionsProvider,
      Provider<TwitterAuthClient> twitterSessionProvider,
      Provider<ShareFunctions> shareFunctionsProvider,
      Provider<GiphyFunctions> giphyFunctionsProvider,
      Provider<MainNavigator> commonHelperProvider, Provider<Picasso> picassoProvider,
      Provider<Preference<String>> firstStringPreferenceProvider,
      Provider<Preference<String>> secondStringPreferenceProvider,
      Provider<File> cacheFileProvider,
      Provider<InMemory<FilterPreset>> filterProvider,
      Provider<Preference<Boolean>> firstBooleanPreferenceProvider,
      Provider<Preference<Integer>> firstIntegerPreferenceProvider,
      Provider<Preference<Boolean>> secondBooleanPreferenceProvider,
      Provider<Preference<Boolean>> thirdBooleanPreferenceProvider,
      Provider<Preference<Boolean>> fourthBooleanPreferenceProvider,
      Provider<InMemory<String>> stringOptionAProvider,
      Provider<InMemory<String>> stringOptionBProvider,
      Provider<InMemory<String>> stringOptionCProvider,
      Provider<Preference<Boolean>> thirdBooleanPreferenceProviderB,
      Provider<Preference<Integer>> secondIntegerPreferenceProvider,
      Provider<Preference<String>> thirdStringPreferenceProvider,
      Provider<Preference<String>> fourthStringPreferenceProvider,
      Provider<Preference<Integer>> thirdIntegerPreferenceProvider,
      Provider<Preference<Integer>> fourthIntegerPreferenceProvider,
      Provider<QuestionsFunctions> questionsFunctionsProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.userIdProvider = userIdProvider;
    this.lifecycleCallbacksProvider = lifecycleCallbacksProvider;
    this.commonProvider = commonProvider;
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.connectionsFunctionsProvider = connectionsFunctionsProvider;
    this.twitterSessionProvider = twitterSessionProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
    this.giphyFunctionsProvider = giphyFunctionsProvider;
    this.commonHelperProvider = commonHelperProvider;
    this.picassoProvider = picassoProvider;
    this.firstStringPreferenceProvider = firstStringPreferenceProvider;
    this.secondStringPreferenceProvider = secondStringPreferenceProvider;
    this.cacheFileProvider = cacheFileProvider;
    this.filterProvider = filterProvider;
    this.firstBooleanPreferenceProvider = firstBooleanPreferenceProvider;
    this.firstIntegerPreferenceProvider = firstIntegerPreferenceProvider;
    this.secondBooleanPreferenceProvider = secondBooleanPreferenceProvider;
    this.thirdBooleanPreferenceProvider = thirdBooleanPreferenceProvider;
    this.fourthBooleanPreferenceProvider = fourthBooleanPreferenceProvider;
    this.stringOptionAProvider = stringOptionAProvider;
    this.stringOptionBProvider = stringOptionBProvider;
    this.stringOptionCProvider = stringOptionCProvider;
    this.thirdBooleanPreferenceProviderB = thirdBooleanPreferenceProviderB;
    this.secondIntegerPreferenceProvider = secondIntegerPreferenceProvider;
    this.thirdStringPreferenceProvider = thirdStringPreferenceProvider;
    this.fourthStringPreferenceProvider = fourthStringPreferenceProvider;
    this.thirdIntegerPreferenceProvider = thirdIntegerPreferenceProvider;
    this.fourthIntegerPreferenceProvider = fourthIntegerPreferenceProvider;
    this.questionsFunctionsProvider = questionsFunctionsProvider;
  }

  /**
   * Calls get() once per provider, in the order written, and assigns each result with no null
   * check. Calling it again on the same fragment replaces every field with new provider results.
   */
  @Override
  public void injectMembers(MediaQuestionCaptureFragment instance) {
    // The first five setters come from cool.f3.ui.common injectors, named in full because that
    // package is not imported. These calls compile only because MediaQuestionCaptureFragment fits
    // their parameter types.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, sessionIdProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, userIdProvider.get());
    // The ViewModelProvider.Factory from lifecycleCallbacksProvider is set before any of the
    // AnswerCaptureResultMembersInjector fields.
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, lifecycleCallbacksProvider.get());
    AnswerCaptureResultMembersInjector.injectFullscreenHelper(instance, commonProvider.get());
    AnswerCaptureResultMembersInjector.injectF3ErrorFunctions(instance, errorFunctionsProvider.get());
    AnswerCaptureResultMembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    AnswerCaptureResultMembersInjector.injectTwitterAuthClient(instance, twitterSessionProvider.get());
    AnswerCaptureResultMembersInjector.injectShareFunctions(instance, shareFunctionsProvider.get());
    AnswerCaptureResultMembersInjector.injectGiphyFunctions(instance, giphyFunctionsProvider.get());
    AnswerCaptureResultMembersInjector.injectNavigationController(instance, commonHelperProvider.get());
    AnswerCaptureResultMembersInjector.injectPicassoForPhotos(instance, picassoProvider.get());
    AnswerCaptureResultMembersInjector.injectLastCaptureId(instance, firstStringPreferenceProvider.get());
    AnswerCaptureResultMembersInjector.injectLastShareTarget(instance, secondStringPreferenceProvider.get());
    AnswerCaptureResultMembersInjector.injectSessionsFolder(instance, cacheFileProvider.get());
    AnswerCaptureResultMembersInjector.injectFilterType(instance, filterProvider.get());
    // The five auto-share flags are not contiguous. Instagram, Facebook, Snapchat and Twitter come
    // from the first to fourth Boolean providers around this point, and VKontakte comes from
    // thirdBooleanPreferenceProviderB further down.
    AnswerCaptureResultMembersInjector.injectInstagramAutoShare(instance, firstBooleanPreferenceProvider.get());
    AnswerCaptureResultMembersInjector.injectIntPreference(instance, firstIntegerPreferenceProvider.get());
    AnswerCaptureResultMembersInjector.injectFacebookAutoShare(instance, secondBooleanPreferenceProvider.get());
    AnswerCaptureResultMembersInjector.injectSnapchatAutoShare(instance, thirdBooleanPreferenceProvider.get());
    AnswerCaptureResultMembersInjector.injectTwitterAutoShare(instance, fourthBooleanPreferenceProvider.get());
    AnswerCaptureResultMembersInjector.injectDraftTag(instance, stringOptionAProvider.get());
    AnswerCaptureResultMembersInjector.injectDefaultCaption(instance, stringOptionBProvider.get());
    AnswerCaptureResultMembersInjector.injectDraftCaption(instance, stringOptionCProvider.get());
    AnswerCaptureResultMembersInjector.injectVKontakteAutoShare(instance, thirdBooleanPreferenceProviderB.get());
    AnswerCaptureResultMembersInjector.injectMaxHashtags(instance, secondIntegerPreferenceProvider.get());
    AnswerCaptureResultMembersInjector.injectUserId(instance, thirdStringPreferenceProvider.get());
    AnswerCaptureResultMembersInjector.injectUsername(instance, fourthStringPreferenceProvider.get());
    AnswerCaptureResultMembersInjector.injectExtraIntPreference(instance, thirdIntegerPreferenceProvider.get());
    AnswerCaptureResultMembersInjector.injectSelectedTypefaceId(instance, fourthIntegerPreferenceProvider.get());
    // questionsFunctions is the only field written through this class's own setter, and it is
    // filled last.
    injectQuestionsFunctions(instance, questionsFunctionsProvider.get());
  }

  /**
   * Public and static so another injector or factory can set just this field. It assigns directly,
   * so the field must be visible within cool.app.ui.capture, and any earlier value is overwritten.
   */
  public static void injectQuestionsFunctions(MediaQuestionCaptureFragment instance,
      QuestionsFunctions questionsFunctions) {
    instance.questionsFunctions = questionsFunctions;
  }
}
