/*
 * Creates a fully wired ReactionCaptureFragmentViewModel for Dagger from one Provider per
 * dependency. The wiring matches the factory for AnswerCaptureFragmentViewModel through the
 * questions-functions field and then adds one more dependency, an AnswersRepo. get() builds a bare
 * instance and then fills its fields layer by layer, from the AnswerCaptureBaseViewModel fields
 * through the AnswerCaptureViewModel and AnswerCaptureFragmentViewModel fields, ending with the
 * answer repo. The constructor only stores the providers, so all resolution happens inside get().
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
import cool.f3.repo.AnswersRepo;
import cool.f3.repo.InterestGroupsRepo;
import cool.f3.repo.QuestionsRepo;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Reuses the injectors of AnswerCaptureBaseViewModel, AnswerCaptureViewModel and
 * AnswerCaptureFragmentViewModel, so a field added to one of those layers must also be set here or
 * it stays unset in the reaction view model.
 */
public final class ReactionCaptureFragmentViewModel_Factory implements Factory<ReactionCaptureFragmentViewModel> {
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
   * This provider and preferenceProvider share the type Preference<String>; in get(), this one
   * becomes the current username and the other becomes the current user id, so their constructor
   * order must not be swapped.
   */
  private final Provider<Preference<String>> stringPreferenceProvider;

  private final Provider<InMemory<FilterPreset>> filterTypeProvider;

  private final Provider<Preference<String>> preferenceProvider;

  /**
   * This provider and preference3Provider share a Boolean type; this one supplies Twitter
   * auto-share and the other supplies Vkontakte auto-share.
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
   * The single dependency this factory has beyond the AnswerCaptureFragmentViewModel factory; it
   * is passed last to the constructor and injected last in get().
   */
  private final Provider<AnswersRepo> answerRepoProvider;

  /**
   * The 21 providers are taken in a fixed order that matches the fields, and several of them have
   * identical generic types, so a misordered call compiles and then wires the wrong value.
   */
  public ReactionCaptureFragmentViewModel_Factory(
      Provider<F3App> appProvider,
      Provider<F3Database> databaseProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<ShareFunctions> shareFunctionsProvider,
      Provider<ApiFunctions> apiFunctionsProvider,
      Provider<ConnectionsFunctions> connectionsFunctionsProvider,
      Provider<Resources> resourcesProvider,
      Provider<AssetManager> assetsProvider,
      Provider<InterestGroupsRepo> interestGroupsRepoProvider,
      Provider<Preference<String>> stringPreferenceProvider,
      Provider<InMemory<FilterPreset>> filterTypeProvider,
      Provider<Preference<String>> preferenceProvider,
      Provider<Preference<Boolean>> preference2Provider,
      Provider<Preference<Boolean>> preference3Provider,
      Provider<Uri> uploadDirProvider,
      Provider<InMemory<Integer>> pictureHeightProvider,
      Provider<QuestionsRepo> questionsRepoProvider,
      Provider<BackgroundRepo> backgroundRepoProvider,
      Provider<AnswersFunctions> answerFunctionsProvider,
      Provider<QuestionsFunctions> questionsFunctionsProvider,
      Provider<AnswersRepo> answerRepoProvider) {
    // Only references are stored here; a null provider shows up as a NullPointerException in
    // get(), not at construction.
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
    this.answerRepoProvider = answerRepoProvider;
  }

  @Override
  public ReactionCaptureFragmentViewModel get() {
    // Fields are set only after construction, so the constructor of
    // ReactionCaptureFragmentViewModel cannot read any of them.
    ReactionCaptureFragmentViewModel instance = newViewModel();
    AnswerCaptureBaseViewModel_MembersInjector.injectApp(instance, appProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectDatabase(instance, databaseProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectContentResolver(instance, contentResolverProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectShareFunctions(instance, shareFunctionsProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectAssets(instance, assetsProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectInterestGroupsRepo(instance, interestGroupsRepoProvider.get());
    // Username comes from stringPreferenceProvider and user id, two lines down, comes from
    // preferenceProvider, the same mapping that the AnswerCaptureFragmentViewModel factory uses.
    AnswerCaptureBaseViewModel_MembersInjector.injectCurrentUsername(instance, stringPreferenceProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectFilterType(instance, filterTypeProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectCurrentUserId(instance, preferenceProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectTwitterAutoShare(instance, preference2Provider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectVkontakteAutoShare(instance, preference3Provider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectUploadDir(instance, uploadDirProvider.get());
    AnswerCaptureBaseViewModel_MembersInjector.injectPictureHeight(instance, pictureHeightProvider.get());
    // From here on the fields belong to the narrower layers; each is filled after all base-layer
    // fields are set.
    AnswerCaptureViewModel_MembersInjector.injectQuestionsRepo(instance, questionsRepoProvider.get());
    AnswerCaptureViewModel_MembersInjector.injectBackgroundRepo(instance, backgroundRepoProvider.get());
    AnswerCaptureViewModel_MembersInjector.injectAnswerFunctions(instance, answerFunctionsProvider.get());
    AnswerCaptureFragmentViewModel_MembersInjector.injectQuestionsFunctions(instance, questionsFunctionsProvider.get());
    // Uses the static helper of ReactionCaptureFragmentViewModel_MembersInjector, so the field is
    // set without building that injector or its providers.
    ReactionCaptureFragmentViewModel_MembersInjector.injectAnswerRepo(instance, answerRepoProvider.get());
    return instance;
  }

  /**
   * Returns the view model with no injected fields; use get() when the dependencies are needed.
   */
  public static ReactionCaptureFragmentViewModel newViewModel() {
    return new ReactionCaptureFragmentViewModel();
  }
}
