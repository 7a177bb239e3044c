/*
 * Fills the eight dependency fields of a MeFragmentViewModel that already exists. injectMembers
 * takes one value from each provider and writes them in a fixed order. The three fields shared
 * with profile view models go first, through ProfileMembersInjector. The five owned by this view
 * model follow, through the static setters below. MeFragmentViewModelFactory calls those same
 * static setters after creating an instance, so a new field has to be wired into both paths.
 */
package cool.f3.ui.profile.me;

import cool.app.F3App;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.AnswersRepo;
import cool.f3.repo.HighlightsRepo;
import cool.f3.repo.ProfilesRepo;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragmentViewModelMembersInjector implements MembersInjector<MeFragmentViewModel> {
    private final Provider<ApiFunctions> apiFunctions;

    private final Provider<AnswersRepo> answersRepo;

    private final Provider<F3Database> database;

    private final Provider<F3App> application;

    private final Provider<Preference<String>> userId;

    private final Provider<ShareFunctions> shareFunctions;

    private final Provider<ProfilesRepo> profilesRepo;

    private final Provider<HighlightsRepo> highlightsRepo;

    public MeFragmentViewModelMembersInjector(Provider<ApiFunctions> apiFunctions,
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

    @Override
    public void injectMembers(MeFragmentViewModel instance) {
        // These three fully qualified calls fill the fields declared in the shared profile
        // view-model type, not in MeFragmentViewModel itself.
        cool.f3.ui.profile.common.ProfileMembersInjector.injectApiFunctions(instance, apiFunctions.get());
        cool.f3.ui.profile.common.ProfileMembersInjector.injectAnswersRepo(instance, answersRepo.get());
        cool.f3.ui.profile.common.ProfileMembersInjector.injectF3Database(instance, database.get());
        injectApplication(instance, application.get());
        injectUserId(instance, userId.get());
        injectShareFunctions(instance, shareFunctions.get());
        injectProfilesRepo(instance, profilesRepo.get());
        injectHighlightsRepo(instance, highlightsRepo.get());
    }

    /**
     * Each setter assigns a package-visible field directly with no check. A null handed in is
     * stored as is and only shows up when the view model uses that field.
     */
    public static void injectApplication(MeFragmentViewModel instance, F3App application) {
        instance.application = application;
    }

    /**
     * The repository setters take distinct types, so swapping the highlights and profiles
     * arguments at a call site is a compile error rather than a silent mix-up.
     */
    public static void injectHighlightsRepo(MeFragmentViewModel instance, HighlightsRepo highlightsRepo) {
        instance.highlightsRepo = highlightsRepo;
    }

    public static void injectProfilesRepo(MeFragmentViewModel instance, ProfilesRepo profilesRepo) {
        instance.profilesRepo = profilesRepo;
    }

    public static void injectShareFunctions(MeFragmentViewModel instance, ShareFunctions shareFunctions) {
        instance.shareFunctions = shareFunctions;
    }

    /**
     * Keeps the preference wrapper, not a string, so each later read through it returns whatever
     * user id is stored at that moment.
     */
    public static void injectUserId(MeFragmentViewModel instance, Preference<String> userId) {
        instance.userId = userId;
    }
}
