/*
 * Fills the fields of an existing ForwardMediaQuestionCaptureFragmentViewModel under Dagger's
 * MembersInjector contract, rather than creating one as
 * ForwardMediaQuestionCaptureViewModelFactory does. injectMembers draws one value from each of
 * nineteen stored Providers. Sixteen go through AnswerCaptureBaseViewModelMembersInjector and
 * three through this class's static setters, which the factory also calls. The providers are the
 * only state, so one injector can serve many view models.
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

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ForwardMediaQuestionCaptureViewModelMembersInjector implements MembersInjector<ForwardMediaQuestionCaptureFragmentViewModel> {
  private final Provider<F3App> appProvider;

  private final Provider<F3Database> databaseProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<ConnectionsFunctions> connectionsFunctionsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<InterestGroupsRepo> interestGroupsRepoProvider;

  private final Provider<Preference<String>> firstStringPreferenceProvider;

  private final Provider<InMemory<FilterPreset>> filterProvider;

  private final Provider<Preference<String>> secondStringPreferenceProvider;

  private final Provider<Preference<Boolean>> firstBooleanPreferenceProvider;

  private final Provider<Preference<Boolean>> secondBooleanPreferenceProvider;

  private final Provider<Uri> uriProvider;

  private final Provider<InMemory<Integer>> integerOptionProvider;

  private final Provider<QuestionsRepo> questionsRepoProvider;

  /**
   * Feeds injectPictureHttpClientPhotos; videoHttpClientProvider below has the same type and feeds
   * injectVideoHttpClient.
   */
  private final Provider<OkHttpClient> pictureHttpClientProvider;

  private final Provider<OkHttpClient> videoHttpClientProvider;

  /**
   * Stores the providers without calling or null-checking them. The order must match the
   * factory's, since same-typed slots (two Preference<String>, two Preference<Boolean>, two
   * OkHttpClient) can be swapped without a compile error.
   */
  public ForwardMediaQuestionCaptureViewModelMembersInjector(Provider<F3App> appProvider,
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
   * Running this twice on one view model replaces every field with new provider results; nothing
   * is checked for null.
   */
  @Override
  public void injectMembers(ForwardMediaQuestionCaptureFragmentViewModel instance) {
    AnswerCaptureBaseViewModelMembersInjector.injectF3App(instance, appProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectF3Database(instance, databaseProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectContentResolver(instance, contentResolverProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectShareFunctions(instance, shareFunctionsProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectResources(instance, resourcesProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectAssets(instance, assetManagerProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectInterestGroupsRepo(instance, interestGroupsRepoProvider.get());
    // The user id comes from the second string preference before the filter is set, and the
    // username from the first after it. The factory makes the same pairing in the opposite call
    // order, which only changes when each provider's get() runs.
    AnswerCaptureBaseViewModelMembersInjector.injectCurrentUserId(instance, secondStringPreferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectFilterType(instance, filterProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectCurrentUsername(instance, firstStringPreferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectTwitterAutoShare(instance, firstBooleanPreferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectVkontakteAutoShare(instance, secondBooleanPreferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectUploadDir(instance, uriProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectPictureHeight(instance, integerOptionProvider.get());
    // The last three values use this class's own setters.
    injectQuestionsRepo(instance, questionsRepoProvider.get());
    injectPictureHttpClientPhotos(instance, pictureHttpClientProvider.get());
    injectVideoHttpClient(instance, videoHttpClientProvider.get());
  }

  /**
   * Public and static so the factory can set this field on a view model it built itself. It
   * assigns the field directly and replaces any earlier value.
   */
  public static void injectQuestionsRepo(ForwardMediaQuestionCaptureFragmentViewModel instance,
      QuestionsRepo questionsRepo) {
    instance.questionsRepo = questionsRepo;
  }

  /**
   * Writes pictureHttpClientPhotos; whether it holds the same client as videoHttpClient depends
   * only on what the two providers return.
   */
  public static void injectPictureHttpClientPhotos(
      ForwardMediaQuestionCaptureFragmentViewModel instance, OkHttpClient pictureHttpClientPhotos) {
    instance.pictureHttpClientPhotos = pictureHttpClientPhotos;
  }

  /**
   * Writes videoHttpClient, the second OkHttpClient field, with the same direct assignment.
   */
  public static void injectVideoHttpClient(
      ForwardMediaQuestionCaptureFragmentViewModel instance, OkHttpClient videoHttpClient) {
    instance.videoHttpClient = videoHttpClient;
  }
}
