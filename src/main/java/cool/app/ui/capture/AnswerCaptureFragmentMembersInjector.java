/*
 * Fills the dependency fields of an already-built BaseCaptureFragment2 under Dagger's
 * MembersInjector contract. The constructor only stores nineteen javax.inject Providers. Later,
 * injectMembers calls get() on each one and passes the result to a static setter: sixteen of these
 * are on AnswerCaptureBaseViewModelMembersInjector and the last three are on this class. The
 * providers are the only state, so one injector can fill any number of fragments, and each fill
 * asks every provider again.
 */
package cool.app.ui.capture;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3App;
import cool.app.InMemory;
import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.db.F3Database;
import cool.app.opengl.filters.FilterPreset;
import cool.f3.repo.BackgroundRepo;
import cool.f3.repo.InterestGroupsRepo;
import cool.f3.repo.QuestionsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The target is BaseCaptureFragment2, not a type matching this injector's name. The three setters
 * below write questionsRepo, backgroundRepo and answerFunctions on that fragment.
 */
public final class AnswerCaptureFragmentMembersInjector implements MembersInjector<BaseCaptureFragment2> {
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
   * Handed to injectCurrentUserId. Its type matches secondStringPreferenceProvider, so swapping
   * the two would still compile.
   */
  private final Provider<Preference<String>> firstStringPreferenceProvider;

  private final Provider<InMemory<FilterPreset>> filterProvider;

  /**
   * Handed to injectCurrentUsername.
   */
  private final Provider<Preference<String>> secondStringPreferenceProvider;

  private final Provider<Preference<Boolean>> firstBooleanPreferenceProvider;

  /**
   * Handed to injectVkontakteAutoShare, while firstBooleanPreferenceProvider goes to
   * injectTwitterAutoShare; the type alone does not tell them apart.
   */
  private final Provider<Preference<Boolean>> secondBooleanPreferenceProvider;

  /**
   * Handed to injectUploadDir.
   */
  private final Provider<Uri> uriProvider;

  /**
   * Handed to injectPictureHeight.
   */
  private final Provider<InMemory<Integer>> integerOptionProvider;

  private final Provider<QuestionsRepo> questionsRepoProvider;

  private final Provider<BackgroundRepo> backgroundRepoProvider;

  private final Provider<AnswersFunctions> answersFunctionsProvider;

  /**
   * Stores each provider without calling it or checking it for null, so a missing provider shows
   * up only as a NullPointerException inside injectMembers. Arguments are matched by position and
   * several share a type (two Preference<String>, two Preference<Boolean>), so the caller must
   * keep exactly this order.
   */
  public AnswerCaptureFragmentMembersInjector(Provider<F3App> appProvider,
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
      Provider<QuestionsRepo> questionsRepoProvider,
      Provider<BackgroundRepo> backgroundRepoProvider,
      Provider<AnswersFunctions> answersFunctionsProvider) {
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
    this.backgroundRepoProvider = backgroundRepoProvider;
    this.answersFunctionsProvider = answersFunctionsProvider;
  }

  /**
   * Calls get() once per provider, in the order written, and assigns each result straight to the
   * fragment. A null result is stored as is, since none of the setters checks its argument, and
   * running this twice on one fragment replaces every field.
   */
  @Override
  public void injectMembers(BaseCaptureFragment2 instance) {
    // This compiles only because BaseCaptureFragment2 fits the parameter type of the
    // AnswerCaptureBaseViewModelMembersInjector setters, so a change to that type or to those
    // setters affects this fragment as well.
    AnswerCaptureBaseViewModelMembersInjector.injectF3App(instance, appProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectF3Database(instance, databaseProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectContentResolver(instance, contentResolverProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectShareFunctions(instance, shareFunctionsProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectConnectionsFunctions(instance, connectionsFunctionsProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectResources(instance, resourcesProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectAssets(instance, assetManagerProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectInterestGroupsRepo(instance, interestGroupsRepoProvider.get());
    // Here the first string preference becomes the current user id and the second, two calls
    // below, becomes the current username. CaptureViewModelFactory pairs its first and second
    // string providers the other way round, so check the binding behind each argument rather than
    // its position.
    AnswerCaptureBaseViewModelMembersInjector.injectCurrentUserId(instance, firstStringPreferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectFilterType(instance, filterProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectCurrentUsername(instance, secondStringPreferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectTwitterAutoShare(instance, firstBooleanPreferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectVkontakteAutoShare(instance, secondBooleanPreferenceProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectUploadDir(instance, uriProvider.get());
    AnswerCaptureBaseViewModelMembersInjector.injectPictureHeight(instance, integerOptionProvider.get());
    // The three values that only this class sets come last, after every shared base field has been
    // filled.
    injectQuestionsRepo(instance, questionsRepoProvider.get());
    injectBackgroundRepo(instance, backgroundRepoProvider.get());
    injectAnswerFunctions(instance, answersFunctionsProvider.get());
  }

  /**
   * Public and static so a caller can set this one field without building the whole injector. It
   * writes the field directly, which needs the field to be visible from this package, and it
   * overwrites any earlier value.
   */
  public static void injectQuestionsRepo(BaseCaptureFragment2 instance,
      QuestionsRepo questionsRepo) {
    instance.questionsRepo = questionsRepo;
  }

  /**
   * Same pattern as injectQuestionsRepo, for the backgroundRepo field.
   */
  public static void injectBackgroundRepo(BaseCaptureFragment2 instance,
      BackgroundRepo backgroundRepo) {
    instance.backgroundRepo = backgroundRepo;
  }

  /**
   * Writes the answerFunctions field from an AnswersFunctions value; the parameter name follows
   * the field, not the type.
   */
  public static void injectAnswerFunctions(BaseCaptureFragment2 instance,
      AnswersFunctions answerFunctions) {
    instance.answerFunctions = answerFunctions;
  }
}
