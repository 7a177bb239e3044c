/*
 * Injects the dependencies of a ReactionCaptureFragmentViewModel that already exists, unlike the
 * factory, which also creates the instance. It keeps the same 21 providers as
 * ReactionCaptureFragmentViewModel_Factory, and injectMembers resolves each one and hands its
 * value to a static helper for the field's layer. The helpers run from the base view model fields,
 * through the questions and answer fields, to this class's own answer repo. The static
 * injectAnswerRepo is also what the factory calls for its last field, so both paths set answerRepo
 * the same way.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's MembersInjector contract: it fills fields of an object created elsewhere and never
 * constructs one itself.
 */
public final class ReactionCaptureFragmentViewModel_MembersInjector implements MembersInjector<ReactionCaptureFragmentViewModel> {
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
   * It has the same type as preferenceProvider; injectMembers sends this one to the username field
   * and the other to the user id field, so constructor order decides which value ends up where.
   */
  private final Provider<Preference<String>> stringPreferenceProvider;

  private final Provider<InMemory<FilterPreset>> filterTypeProvider;

  private final Provider<Preference<String>> preferenceProvider;

  private final Provider<Preference<Boolean>> preference2Provider;

  private final Provider<Preference<Boolean>> preference3Provider;

  private final Provider<Uri> uploadDirProvider;

  private final Provider<InMemory<Integer>> pictureHeightProvider;

  private final Provider<QuestionsRepo> questionsRepoProvider;

  private final Provider<BackgroundRepo> backgroundRepoProvider;

  private final Provider<AnswersFunctions> answerFunctionsProvider;

  private final Provider<QuestionsFunctions> questionsFunctionsProvider;

  /**
   * The only dependency set by this class's own helper; all the others go through the helpers of
   * other layers.
   */
  private final Provider<AnswersRepo> answerRepoProvider;

  /**
   * The argument order matches ReactionCaptureFragmentViewModel_Factory exactly, so the same
   * provider list can feed both classes.
   */
  public ReactionCaptureFragmentViewModel_MembersInjector(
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
  public void injectMembers(ReactionCaptureFragmentViewModel instance) {
    AnswerCaptureBaseViewModelMembersInjector.injectF3App(instance, appProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectF3Database(instance, databaseProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectContentResolver(instance, contentResolverProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectShareFunctions(instance, shareFunctionsProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectResources(instance, resourcesProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectAssets(instance, assetsProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectInterestGroupsRepo(instance, interestGroupsRepoProvider.get());
    // Here the user id is set before the username, while the factory sets them the other way
    // around; the values still go to the same fields, because each helper is tied to its field and
    // not to the call order.
    AnswerCaptureBaseViewModelMembersInjector.injectCurrentUserId(instance, preferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectFilterType(instance, filterTypeProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectCurrentUsername(instance, stringPreferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectTwitterAutoShare(instance, preference2Provider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectVkontakteAutoShare(instance, preference3Provider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectUploadDir(instance, uploadDirProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectPictureHeight(instance, pictureHeightProvider.get());
    // The fields from this point belong to the narrower view model layers and are set only after
    // every base field above is in place.
    AnswerCaptureFragmentMembersInjector.injectQuestionsRepo(instance, questionsRepoProvider.get());
    AnswerCaptureFragmentMembersInjector.injectBackgroundRepo(instance, backgroundRepoProvider.get());
    AnswerCaptureFragmentMembersInjector.injectAnswerFunctions(instance, answerFunctionsProvider.get());
    AnswerCaptureFragmentViewModelMembersInjector.injectQuestionsFunctions(instance, questionsFunctionsProvider.get());
    // Set last, after all inherited fields; it is the same static helper that
    // ReactionCaptureFragmentViewModel_Factory uses for its final step.
    injectAnswerRepo(instance, answerRepoProvider.get());
  }

  /**
   * Static so that the factory can set the answer repo on an instance it has just created, without
   * building this injector.
   */
  public static void injectAnswerRepo(ReactionCaptureFragmentViewModel instance,
      AnswersRepo answerRepo) {
    // A direct assignment from another class, which works because answerRepo is not private and
    // both classes share the package; it overwrites any earlier value.
    instance.answerRepo = answerRepo;
  }
}
