/*
 * Builds a ready MeFragmentViewModel. get() creates a blank instance with the no-argument
 * constructor, then fills its eight dependencies from the stored providers before returning it.
 * The first three fields go in through the shared profile setters and the other five through
 * MeFragmentViewModelMembersInjector's static setters. This is the same order the members injector
 * uses, so both paths leave an instance in the same state.
 */
package cool.f3.ui.profile.me;

import cool.app.F3App;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.AnswersRepo;
import cool.f3.repo.HighlightsRepo;
import cool.f3.repo.ProfilesRepo;
import cool.f3.ui.profile.common.ProfileMembersInjector;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeFragmentViewModelFactory implements Factory<MeFragmentViewModel> {
    private final Provider<ApiFunctions> apiFunctions;

    private final Provider<AnswersRepo> answersRepo;

    private final Provider<F3Database> database;

    private final Provider<F3App> application;

    private final Provider<Preference<String>> userId;

    private final Provider<ShareFunctions> shareFunctions;

    private final Provider<ProfilesRepo> profilesRepo;

    private final Provider<HighlightsRepo> highlightsRepo;

    public MeFragmentViewModelFactory(Provider<ApiFunctions> apiFunctions,
                                      Provider<AnswersRepo> answersRepo,
                                      Provider<F3Database> database,
                                      Provider<F3App> application,
                                      Provider<Preference<String>> userId,
                                      Provider<ShareFunctions> shareFunctions,
                                      Provider<ProfilesRepo> profilesRepo,
                                      Provider<HighlightsRepo> highlightsRepo) {
        this.apiFunctions = apiFunctions;
        this.answersRepo = answersRepo;
        this.database = database;
        this.application = application;
        this.userId = userId;
        this.shareFunctions = shareFunctions;
        this.profilesRepo = profilesRepo;
        this.highlightsRepo = highlightsRepo;
    }

    /**
     * Returns a bare instance whose injected fields are all still unset; a caller that uses
     * create() directly must set them before the view model is used.
     */
    public static MeFragmentViewModel create() {
        return new MeFragmentViewModel();
    }

    @Override
    public MeFragmentViewModel get() {
        // Every call makes a new view model and none is kept here, so the caller of get() decides
        // its lifetime.
        MeFragmentViewModel instance = create();
        ProfileMembersInjector.injectApiFunctions(instance, apiFunctions.get());
        ProfileMembersInjector.injectAnswersRepo(instance, answersRepo.get());
        ProfileMembersInjector.injectF3Database(instance, database.get());
        MeFragmentViewModelMembersInjector.injectApplication(instance, application.get());
        MeFragmentViewModelMembersInjector.injectUserId(instance, userId.get());
        MeFragmentViewModelMembersInjector.injectShareFunctions(instance, shareFunctions.get());
        MeFragmentViewModelMembersInjector.injectProfilesRepo(instance, profilesRepo.get());
        MeFragmentViewModelMembersInjector.injectHighlightsRepo(instance, highlightsRepo.get());
        // The instance is returned only after the last setter has run, so a caller of get() never
        // receives a partly filled view model.
        return instance;
    }
}
