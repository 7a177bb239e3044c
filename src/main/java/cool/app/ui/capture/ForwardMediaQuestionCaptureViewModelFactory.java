/*
 * Builds a new ForwardMediaQuestionCaptureFragmentViewModel on each get() call under Dagger's
 * Factory contract. After construction it fills sixteen shared fields through
 * AnswerCaptureBaseViewModelMembersInjector and three more through the static setters of
 * ForwardMediaQuestionCaptureViewModelMembersInjector. Both classes therefore write the same
 * fields and must stay in step. The only state is the nineteen stored Providers, each asked once
 * per call.
 */
package cool.app.ui.capture;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3App;
import cool.app.InMemory;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.db.F3Database;
import cool.app.opengl.filters.FilterPreset;
import cool.f3.repo.InterestGroupsRepo;
import cool.f3.repo.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ForwardMediaQuestionCaptureViewModelFactory implements Factory<ForwardMediaQuestionCaptureFragmentViewModel> {
  private final Provider<F3App> appProvider;

  private final Provider<F3Database> databaseProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<InterestGroupsRepo> interestGroupsRepoProvider;

  /**
   * Handed to injectCurrentUsername.
   */
  private final Provider<Preference<String>> firstStringPreferenceProvider;

  private final Provider<InMemory<FilterPreset>> filterProvider;

  /**
   * Handed to injectCurrentUserId.
   */
  private final Provider<Preference<String>> secondStringPreferenceProvider;

  private final Provider<Preference<Boolean>> firstBooleanPreferenceProvider;

  private final Provider<Preference<Boolean>> secondBooleanPreferenceProvider;

  private final Provider<Uri> uriProvider;

  private final Provider<InMemory<Integer>> integerOptionProvider;

  private final Provider<QuestionsRepo> questionsRepoProvider;

  /**
   * One of two OkHttpClient providers. This one feeds injectPictureHttpClientPhotos and
   * videoHttpClientProvider feeds injectVideoHttpClient; since both share a type, only their
   * position tells them apart.
   */
  private final Provider<OkHttpClient> pictureHttpClientProvider;

  private final Provider<OkHttpClient> videoHttpClientProvider;

  /**
   * Stores the providers unchecked. The caller must keep this positional order, since the pairs of
   * Preference<String>, Preference<Boolean> and OkHttpClient would still compile if swapped.
   */
  public ForwardMediaQuestionCaptureViewModelFactory(Provider<F3App> appProvider,
      Provider<F3Database> databaseProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<ShareFunctions> shareFunctionsProvider,
      Provider<ApiFunctions> apiFunctionsProvider,
      Provider<ConnectionsFunctions> connectionsFunctionsProvider,
      Provider<Resources> resourcesProvider, Provider<AssetManager> assetManagerProvider,
      Provider<InterestGroupsRepo> interestGroupsRepoProvider,
      Provider<Preference<String>> firstStringPreferenceProvider,
      Provider<InMemory<FilterPreset>> filterProvider,
      Provider<Preference<String>> secondStringPreferenceProvider,
      Provider<Preference<Boolean>> firstBooleanPreferenceProvider,
      Provider<Preference<Boolean>> secondBooleanPreferenceProvider, Provider<Uri> uriProvider,
      Provider<InMemory<Integer>> integerOptionProvider,
      Provider<QuestionsRepo> questionsRepoProvider, Provider<OkHttpClient> pictureHttpClientProvider,
      Provider<OkHttpClient> videoHttpClientProvider) {
    this.appProvider = appProvider;
    this.databaseProvider = databaseProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.connectionsFunctionsProvider = connectionsFunctionsProvider;
    this.resourcesProvider = resourcesProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.interestGroupsRepoProvider = interestGroupsRepoProvider;
    this.firstStringPreferenceProvider = firstStringPreferenceProvider;
    this.filterProvider = filterProvider;
    this.secondStringPreferenceProvider = secondStringPreferenceProvider;
    this.firstBooleanPreferenceProvider = firstBooleanPreferenceProvider;
    this.secondBooleanPreferenceProvider = secondBooleanPreferenceProvider;
    this.uriProvider = uriProvider;
    this.integerOptionProvider = integerOptionProvider;
    this.questionsRepoProvider = questionsRepoProvider;
    this.pictureHttpClientProvider = pictureHttpClientProvider;
    this.videoHttpClientProvider = videoHttpClientProvider;
  }

  /**
   * Every call returns a distinct view model, since createViewModel always uses new. The sixteen
   * shared fields are set first and the three forward-specific ones last, each from a single get()
   * on its provider, with null results stored unchecked.
   */
  @Override
  public ForwardMediaQuestionCaptureFragmentViewModel get() {
    ForwardMediaQuestionCaptureFragmentViewModel instance = createViewModel();
    AnswerCaptureBaseViewModelMembersInjector.injectF3App(instance, appProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectF3Database(instance, databaseProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectContentResolver(instance, contentResolverProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectShareFunctions(instance, shareFunctionsProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectResources(instance, resourcesProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectAssets(instance, assetManagerProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectInterestGroupsRepo(instance, interestGroupsRepoProvider.get());
    // Same pairing as CaptureViewModelFactory: the first string preference goes to
    // injectCurrentUsername and the second to injectCurrentUserId.
    AnswerCaptureBaseViewModelMembersInjector.injectCurrentUsername(instance, firstStringPreferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectFilterType(instance, filterProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectCurrentUserId(instance, secondStringPreferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectTwitterAutoShare(instance, firstBooleanPreferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectVkontakteAutoShare(instance, secondBooleanPreferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectUploadDir(instance, uriProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectPictureHeight(instance, integerOptionProvider.get());
    // These three setters live on ForwardMediaQuestionCaptureViewModelMembersInjector and write
    // questionsRepo, pictureHttpClientPhotos and videoHttpClient directly, so this factory needs
    // no instance of that injector.
    ForwardMediaQuestionCaptureViewModelMembersInjector.injectQuestionsRepo(instance, questionsRepoProvider.get());
    ForwardMediaQuestionCaptureViewModelMembersInjector.injectPictureHttpClientPhotos(instance, pictureHttpClientProvider.get());
    ForwardMediaQuestionCaptureViewModelMembersInjector.injectVideoHttpClient(instance, videoHttpClientProvider.get());
    return instance;
  }

  /**
   * Returns a bare view model with none of the nineteen fields set; only get() fills them.
   */
  public static ForwardMediaQuestionCaptureFragmentViewModel createViewModel() {
    return new ForwardMediaQuestionCaptureFragmentViewModel();
  }
}
