/*
 * Fills every dependency field of a BaseMyAnswersFragment after it is constructed. injectMembers
 * calls get() once on each of the twenty-seven stored providers and writes each value through a
 * static helper. The first five go through the bottom-sheet and view-model-activity injectors, the
 * next fifteen through the BaseAnswerFragment injector's helpers, and the last seven through
 * helpers declared here. Reusing those helpers means this fragment type must be accepted wherever
 * they expect a BaseAnswerFragment, and T, bounded by AMyAnswersViewFragmentViewModel, must fit
 * the view-model bound those helpers declare.
 */
package cool.f3.ui.answer.common.me;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.background.BackgroundFunctions;
import cool.f3.data.answers.AnswersFunctions;
import cool.app.data.billing.BillingManager;
import cool.f3.data.clipboard.ClipboardFunctions;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.user.features.UserFeaturesFunctions;
import cool.f3.ui.common.FullscreenHelper;
import cool.f3.ui.common.MainNavigator;
import cool.app.utils.PreferenceHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * T only flows through the signatures so the reused helpers type-check; nothing here creates or
 * reads a T.
 */
public final class AMyAnswersViewFragment_MembersInjector<T extends AMyAnswersViewFragmentViewModel> implements MembersInjector<BaseMyAnswersFragment<T>> {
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

  private final Provider<Picasso> imagePicassoProvider;

  private final Provider<Picasso> avatarPicassoProvider;

  private final Provider<Picasso> thumbnailPicassoProvider;

  private final Provider<InMemory<Integer>> intSubjectProvider;

  private final Provider<InMemory<Integer>> secondIntSubjectProvider;

  private final Provider<Preference<Boolean>> booleanPreferenceProvider;

  private final Provider<Preference<String>> stringPreferenceProvider;

  private final Provider<AnswersFunctions> answersFunctionsProvider;

  private final Provider<BillingManager> billingFunctionsProvider;

  private final Provider<ServerTimeProvider> sessionProvider;

  private final Provider<UserFeaturesFunctions> userFeaturesFunctionsProvider;

  private final Provider<PreferenceHolder> preferenceUtilsProvider;

  /**
   * Three Preference<String> providers are held here. stringPreferenceProvider reaches the
   * currentUserId field through the BaseAnswerFragment helper, currentUserIdProvider reaches
   * userId, and userIdProvider reaches alertStateHighlightHint. Because all three share one type,
   * only their constructor positions, twentieth, twenty-sixth and twenty-seventh, keep them apart.
   */
  private final Provider<Preference<String>> currentUserIdProvider;

  private final Provider<Preference<String>> userIdProvider;

  /**
   * The first twenty parameters match BaseAnswerFragment_MembersInjector's constructor in type and
   * order, and the seven after them are specific to this fragment. Nothing is resolved here.
   */
  public AMyAnswersViewFragment_MembersInjector(Provider<ObjectWatcher> refWatcherProvider,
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
      Provider<Preference<String>> stringPreferenceProvider,
      Provider<AnswersFunctions> answersFunctionsProvider,
      Provider<BillingManager> billingFunctionsProvider, Provider<ServerTimeProvider> sessionProvider,
      Provider<UserFeaturesFunctions> userFeaturesFunctionsProvider,
      Provider<PreferenceHolder> preferenceUtilsProvider,
      Provider<Preference<String>> currentUserIdProvider,
      Provider<Preference<String>> userIdProvider) {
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
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.billingFunctionsProvider = billingFunctionsProvider;
    this.sessionProvider = sessionProvider;
    this.userFeaturesFunctionsProvider = userFeaturesFunctionsProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.currentUserIdProvider = currentUserIdProvider;
    this.userIdProvider = userIdProvider;
  }

  /**
   * Each step is a single field assignment with no null check, so a null from a provider ends up
   * in its field unnoticed. The order of steps does not change the final state: base-class fields
   * come first, then this fragment's own seven.
   */
  @Override
  public void injectMembers(BaseMyAnswersFragment<T> instance) {
    // The first five calls use helpers from outside the answer package that set fields declared on
    // ancestor types.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, titleSubjectProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, subtitleSubjectProvider.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    // From here through the injectStringPreference call, each line reuses a public helper of the
    // BaseAnswerFragment injector. Any change in which field those helpers write therefore changes
    // this fragment as well.
    cool.f3.ui.answer.common.BaseAnswerFragment_MembersInjector.injectBackgroundFunctions(instance, backgroundFunctionsProvider.get());
    cool.f3.ui.answer.common.BaseAnswerFragment_MembersInjector.injectClipboardFunctions(instance, clipboardFunctionsProvider.get());
    cool.f3.ui.answer.common.BaseAnswerFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    cool.f3.ui.answer.common.BaseAnswerFragment_MembersInjector.injectToolbar(instance, toolbarProvider.get());
    cool.f3.ui.answer.common.BaseAnswerFragment_MembersInjector.injectErrorFunctions(instance, errorFunctionsProvider.get());
    cool.f3.ui.answer.common.BaseAnswerFragment_MembersInjector.injectMediaSourceFactory(instance, mediaSourceFactoryProvider.get());
    cool.f3.ui.answer.common.BaseAnswerFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    cool.f3.ui.answer.common.BaseAnswerFragment_MembersInjector.injectShareFunctions(instance, shareFunctionsProvider.get());
    cool.f3.ui.answer.common.BaseAnswerFragment_MembersInjector.injectImagePicasso(instance, imagePicassoProvider.get());
    cool.f3.ui.answer.common.BaseAnswerFragment_MembersInjector.injectAvatarPicasso(instance, avatarPicassoProvider.get());
    cool.f3.ui.answer.common.BaseAnswerFragment_MembersInjector.injectThumbnailPicasso(instance, thumbnailPicassoProvider.get());
    cool.f3.ui.answer.common.BaseAnswerFragment_MembersInjector.injectFirstIntSubject(instance, intSubjectProvider.get());
    cool.f3.ui.answer.common.BaseAnswerFragment_MembersInjector.injectSecondIntSubject(instance, secondIntSubjectProvider.get());
    cool.f3.ui.answer.common.BaseAnswerFragment_MembersInjector.injectBooleanPreference(instance, booleanPreferenceProvider.get());
    // The preference written here by the base helper lands in currentUserId, which is distinct
    // from the userId and alertStateHighlightHint preferences set at the end of this method.
    cool.f3.ui.answer.common.BaseAnswerFragment_MembersInjector.injectStringPreference(instance, stringPreferenceProvider.get());
    injectAnswersFunctions(instance, answersFunctionsProvider.get());
    injectBillingFunctions(instance, billingFunctionsProvider.get());
    injectSession(instance, sessionProvider.get());
    injectUserFeaturesFunctions(instance, userFeaturesFunctionsProvider.get());
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectCurrentUserId(instance, currentUserIdProvider.get());
    injectUserIdPreference(instance, userIdProvider.get());
  }

  /**
   * Stores the Preference<String> passed as userIdPreference in the alertStateHighlightHint field;
   * callers choose the value by position, not by this name.
   */
  public static <T extends AMyAnswersViewFragmentViewModel> void injectUserIdPreference(
      BaseMyAnswersFragment<T> instance,
      Preference<String> userIdPreference) {
    instance.alertStateHighlightHint = userIdPreference;
  }

  public static <T extends AMyAnswersViewFragmentViewModel> void injectAnswersFunctions(
      BaseMyAnswersFragment<T> instance, AnswersFunctions answersFunctions) {
    instance.answers2 = answersFunctions;
  }

  /**
   * The billing, session, user-features and preference-holder helpers each take a distinct type.
   * Unlike the preference providers, mixing up their constructor arguments would fail to compile.
   */
  public static <T extends AMyAnswersViewFragmentViewModel> void injectBillingFunctions(
      BaseMyAnswersFragment<T> instance, BillingManager billingManager) {
    instance.billing = billingManager;
  }

  /**
   * A PreferenceHolder is stored as notificationsRateLimiter, and in the next helper a
   * ServerTimeProvider as timeProvider. Like the other helpers here, both assign directly, so the
   * fields must be visible to this package.
   */
  public static <T extends AMyAnswersViewFragmentViewModel> void injectPreferenceUtils(
      BaseMyAnswersFragment<T> instance, PreferenceHolder preferences) {
    instance.notificationsRateLimiter = preferences;
  }

  public static <T extends AMyAnswersViewFragmentViewModel> void injectSession(
      BaseMyAnswersFragment<T> instance, ServerTimeProvider session) {
    instance.timeProvider = session;
  }

  public static <T extends AMyAnswersViewFragmentViewModel> void injectUserFeaturesFunctions(
      BaseMyAnswersFragment<T> instance, UserFeaturesFunctions userFeaturesFunctions) {
    instance.userFeatureFunctions = userFeaturesFunctions;
  }

  /**
   * The Preference<String> named currentUserId is stored in userId, whereas the base helper
   * injectStringPreference stores its preference in a field named currentUserId.
   */
  public static <T extends AMyAnswersViewFragmentViewModel> void injectCurrentUserId(
      BaseMyAnswersFragment<T> instance, Preference<String> currentUserId) {
    instance.userId = currentUserId;
  }
}
