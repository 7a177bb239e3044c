/*
 * Fills an AnswerCaptureFragmentViewModel with twenty dependencies. The first sixteen providers
 * match AnswerCaptureBaseViewModelMembersInjector's constructor one for one and are written
 * through its public static setters, which accept this view model as a CaptureController. The next
 * three go through setters on AnswerCaptureFragmentMembersInjector. The last, questionsFunctions,
 * is written by this class's own setter. Nothing is resolved at construction; injectMembers calls
 * get on each provider once per instance.
 */
package cool.app.ui.capture;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3App;
import cool.app.InMemory;
import cool.app.opengl.filters.FilterPreset;
import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.BackgroundRepo;
import cool.f3.repo.InterestGroupsRepo;
import cool.f3.repo.QuestionsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the final providers, so one injector can serve many view models. Each call
 * invokes get on every provider again.
 */
public final class AnswerCaptureFragmentViewModelMembersInjector implements MembersInjector<AnswerCaptureFragmentViewModel> {
    /**
     * The first sixteen fields repeat the base injector's providers in the same order, and both
     * lists must be kept in step. A setter added to the base injector is only called here if a
     * matching provider and line are added.
     */
    private final Provider<F3App> f3App;
    private final Provider<F3Database> f3Database;
    private final Provider<ContentResolver> contentResolver;
    private final Provider<ShareFunctions> shareFunctions;
    private final Provider<ApiFunctions> apiFunctions;
    private final Provider<ConnectionsFunctions> connectionsFunctions;
    private final Provider<Resources> resources;
    private final Provider<AssetManager> assets;
    private final Provider<InterestGroupsRepo> interestGroupsRepo;
    private final Provider<Preference<String>> currentUserId;
    private final Provider<InMemory<FilterPreset>> filterType;
    private final Provider<Preference<String>> currentUsername;
    private final Provider<Preference<Boolean>> twitterAutoShare;
    private final Provider<Preference<Boolean>> vkontakteAutoShare;
    private final Provider<Uri> uploadDir;
    private final Provider<InMemory<Integer>> pictureHeight;
    /**
     * The four providers beyond the base set: two repositories and two function objects specific
     * to this view model.
     */
    private final Provider<QuestionsRepo> questionsRepo;
    private final Provider<BackgroundRepo> backgroundRepo;
    private final Provider<AnswersFunctions> answersFunctions;
    private final Provider<QuestionsFunctions> questionsFunctions;

    /**
     * Stores all twenty providers without calling or null-checking them. A null provider fails
     * with NullPointerException only once injectMembers reaches its get.
     */
    public AnswerCaptureFragmentViewModelMembersInjector(Provider<F3App> f3App, Provider<F3Database> f3Database, Provider<ContentResolver> contentResolver, Provider<ShareFunctions> shareFunctions, Provider<ApiFunctions> apiFunctions, Provider<ConnectionsFunctions> connectionsFunctions, Provider<Resources> resources, Provider<AssetManager> assets, Provider<InterestGroupsRepo> interestGroupsRepo, Provider<Preference<String>> currentUserId, Provider<InMemory<FilterPreset>> filterType, Provider<Preference<String>> currentUsername, Provider<Preference<Boolean>> twitterAutoShare, Provider<Preference<Boolean>> vkontakteAutoShare, Provider<Uri> uploadDir, Provider<InMemory<Integer>> pictureHeight, Provider<QuestionsRepo> questionsRepo, Provider<BackgroundRepo> backgroundRepo, Provider<AnswersFunctions> answersFunctions, Provider<QuestionsFunctions> questionsFunctions) {
        this.f3App = f3App;
        this.f3Database = f3Database;
        this.contentResolver = contentResolver;
        this.shareFunctions = shareFunctions;
        this.apiFunctions = apiFunctions;
        this.connectionsFunctions = connectionsFunctions;
        this.resources = resources;
        this.assets = assets;
        this.interestGroupsRepo = interestGroupsRepo;
        this.currentUserId = currentUserId;
        this.filterType = filterType;
        this.currentUsername = currentUsername;
        this.twitterAutoShare = twitterAutoShare;
        this.vkontakteAutoShare = vkontakteAutoShare;
        this.uploadDir = uploadDir;
        this.pictureHeight = pictureHeight;
        this.questionsRepo = questionsRepo;
        this.backgroundRepo = backgroundRepo;
        this.answersFunctions = answersFunctions;
        this.questionsFunctions = questionsFunctions;
    }

    @Override
    public void injectMembers(AnswerCaptureFragmentViewModel instance) {
        AnswerCaptureBaseViewModelMembersInjector.injectF3App(instance, f3App.get());
        AnswerCaptureBaseViewModelMembersInjector.injectF3Database(instance, f3Database.get());
        AnswerCaptureBaseViewModelMembersInjector.injectContentResolver(instance, contentResolver.get());
        AnswerCaptureBaseViewModelMembersInjector.injectShareFunctions(instance, shareFunctions.get());
        AnswerCaptureBaseViewModelMembersInjector.injectApiFunctions(instance, apiFunctions.get());
        AnswerCaptureBaseViewModelMembersInjector.injectConnectionsFunctions(instance, connectionsFunctions.get());
        AnswerCaptureBaseViewModelMembersInjector.injectResources(instance, resources.get());
        AnswerCaptureBaseViewModelMembersInjector.injectAssets(instance, assets.get());
        AnswerCaptureBaseViewModelMembersInjector.injectInterestGroupsRepo(instance, interestGroupsRepo.get());
        AnswerCaptureBaseViewModelMembersInjector.injectCurrentUserId(instance, currentUserId.get());
        AnswerCaptureBaseViewModelMembersInjector.injectFilterType(instance, filterType.get());
        AnswerCaptureBaseViewModelMembersInjector.injectCurrentUsername(instance, currentUsername.get());
        AnswerCaptureBaseViewModelMembersInjector.injectTwitterAutoShare(instance, twitterAutoShare.get());
        AnswerCaptureBaseViewModelMembersInjector.injectVkontakteAutoShare(instance, vkontakteAutoShare.get());
        AnswerCaptureBaseViewModelMembersInjector.injectUploadDir(instance, uploadDir.get());
        AnswerCaptureBaseViewModelMembersInjector.injectPictureHeight(instance, pictureHeight.get());
        // These three setters belong to AnswerCaptureFragmentMembersInjector and receive this view
        // model as their own parameter type. The answersFunctions provider feeds
        // injectAnswerFunctions.
        AnswerCaptureFragmentMembersInjector.injectQuestionsRepo(instance, questionsRepo.get());
        AnswerCaptureFragmentMembersInjector.injectBackgroundRepo(instance, backgroundRepo.get());
        AnswerCaptureFragmentMembersInjector.injectAnswerFunctions(instance, answersFunctions.get());
        injectQuestionsFunctions(instance, questionsFunctions.get());
    }

    /**
     * A plain field write with no null check. The field must stay visible to this package, and a
     * null from the provider is stored as is.
     */
    public static void injectQuestionsFunctions(AnswerCaptureFragmentViewModel instance, QuestionsFunctions questionsFunctions) {
        instance.questionsFunctions = questionsFunctions;
    }
}
