/*
 * Builds a fully wired AnswerCaptureFragmentViewModel for Dagger: the constructor only stores one
 * javax.inject Provider per dependency, and get() creates a bare instance and then fills its
 * fields one by one from those providers. The fields are set through static helpers grouped by the
 * class layer they belong to, with AnswerCaptureBaseViewModel_MembersInjector first, then
 * AnswerCaptureViewModel_MembersInjector, and last AnswerCaptureFragmentViewModel_MembersInjector.
 * No provider is resolved before get() runs, and every call to get() asks each provider again.
 */
package cool.app.ui.capture;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import cool.app.F3App;
import cool.app.InMemory;
import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.db.F3Database;
import cool.app.opengl.filters.FilterPreset;
import cool.f3.repo.BackgroundRepo;
import cool.f3.repo.InterestGroupsRepo;
import cool.f3.repo.QuestionsRepo;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers receive instances only through get(); constructing the
 * view model directly with newViewModel() leaves every injected field unset.
 */
public final class AnswerCaptureFragmentViewModel_Factory implements Factory<AnswerCaptureFragmentViewModel> {
  private final Provider<F3App> appProvider;

  private final Provider<F3Database> databaseProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AssetManager> assetsProvider;

  private final Provider<InterestGroupsRepo> interestGroupsRepoProvider;

  /**
   * Has the same type as preferenceProvider, so only the constructor argument order tells them
   * apart: this one becomes the current username in get(), and swapping the two arguments would
   * still compile but would swap the username and the user id.
   */
  private final Provider<Preference<String>> stringPreferenceProvider;

  private final Provider<InMemory<FilterPreset>> filterTypeProvider;

  private final Provider<Preference<String>> preferenceProvider;

  /**
   * This Boolean preference and preference3Provider also share a type; this one feeds the Twitter
   * auto-share field and the other feeds the Vkontakte one, so their argument order matters in the
   * same way.
   */
  private final Provider<Preference<Boolean>> preference2Provider;

  private final Provider<Preference<Boolean>> preference3Provider;

  private final Provider<Uri> uploadDirProvider;

  private final Provider<InMemory<Integer>> pictureHeightProvider;

  private final Provider<QuestionsRepo> questionsRepoProvider;

  private final Provider<BackgroundRepo> backgroundRepoProvider;

  private final Provider<AnswersFunctions> answerFunctionsProvider;

  private final Provider<QuestionsFunctions> questionsFunctionsProvider;

  /**
   * Only copies the references, so a provider that would fail or do heavy work is not touched
   * until get(); any of the twenty arguments being null surfaces later as a NullPointerException
   * when get() reaches it.
   */
  public AnswerCaptureFragmentViewModel_Factory(Provider<F3App> appProvider,
      Provider<F3Database> databaseProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<ShareFunctions> shareFunctionsProvider, Provider<ApiFunctions> apiFunctionsProvider,
      Provider<ConnectionsFunctions> connectionsFunctionsProvider, Provider<Resources> resourcesProvider,
      Provider<AssetManager> assetsProvider, Provider<InterestGroupsRepo> interestGroupsRepoProvider,
      Provider<Preference<String>> stringPreferenceProvider,
      Provider<InMemory<FilterPreset>> filterTypeProvider, Provider<Preference<String>> preferenceProvider,
      Provider<Preference<Boolean>> preference2Provider, Provider<Preference<Boolean>> preference3Provider,
      Provider<Uri> uploadDirProvider,
      Provider<InMemory<Integer>> pictureHeightProvider, Provider<QuestionsRepo> questionsRepoProvider,
      Provider<BackgroundRepo> backgroundRepoProvider,
      Provider<AnswersFunctions> answerFunctionsProvider,
      Provider<QuestionsFunctions> questionsFunctionsProvider) {
    this.appProvider = appProvider;
    this.databaseProvider = databaseProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.connectionsFunctionsProvider = connectionsFunctionsProvider;
    this.resourcesProvider = resourcesProvider;
    this.assetsProvider = assetsProvider;
    this.interestGroupsRepoProvider = interestGroupsRepoProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
    this.filterTypeProvider = filterTypeProvider;
    this.preferenceProvider = preferenceProvider;
    this.preference2Provider = preference2Provider;
    this.preference3Provider = preference3Provider;
    this.uploadDirProvider = uploadDirProvider;
    this.pictureHeightProvider = pictureHeightProvider;
    this.questionsRepoProvider = questionsRepoProvider;
    this.backgroundRepoProvider = backgroundRepoProvider;
    this.answerFunctionsProvider = answerFunctionsProvider;
    this.questionsFunctionsProvider = questionsFunctionsProvider;
  }

  @Override
  public AnswerCaptureFragmentViewModel get() {
    // The instance is created empty and filled afterwards, so the view model's own constructor
    // cannot rely on any of the fields set below.
    AnswerCaptureFragmentViewModel instance = newViewModel();
    AnswerCaptureBaseViewModel_MembersInjector.injectApp(instance, appProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectDatabase(instance, databaseProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectContentResolver(instance, contentResolverProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectShareFunctions(instance, shareFunctionsProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectAssets(instance, assetsProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectInterestGroupsRepo(instance, interestGroupsRepoProvider.get());
    // The two Preference<String> values are routed here by field: stringPreferenceProvider becomes
    // the current username, and preferenceProvider, two lines down, becomes the current user id.
    AnswerCaptureBaseViewModel_MembersInjector.injectCurrentUsername(instance, stringPreferenceProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectFilterType(instance, filterTypeProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectCurrentUserId(instance, preferenceProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectTwitterAutoShare(instance, preference2Provider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectVkontakteAutoShare(instance, preference3Provider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectUploadDir(instance, uploadDirProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectPictureHeight(instance, pictureHeightProvider.get());
    // The fields from this point on belong to the narrower view model layers and are filled only
    // after every AnswerCaptureBaseViewModel field above has been set.
    AnswerCaptureViewModel_MembersInjector.injectQuestionsRepo(instance, questionsRepoProvider.get());
    AnswerCaptureViewModel_MembersInjector.injectBackgroundRepo(instance, backgroundRepoProvider.get());
    AnswerCaptureViewModel_MembersInjector.injectAnswerFunctions(instance, answerFunctionsProvider.get());
    // The last and most specific field; it is the only one set through
    // AnswerCaptureFragmentViewModel_MembersInjector.
    AnswerCaptureFragmentViewModel_MembersInjector.injectQuestionsFunctions(instance, questionsFunctionsProvider.get());
    return instance;
  }

  /**
   * Static so that other Dagger code can create the bare instance without a factory object; the
   * result has no injected fields.
   */
  public static AnswerCaptureFragmentViewModel newViewModel() {
    return new AnswerCaptureFragmentViewModel();
  }
}
