/*
 * Sets the four injected fields of a FollowRequestsFragmentViewModel: API functions, follow
 * functions, the follow requests repository and the new follow requests count preference.
 * injectMembers resolves each provider once and hands the value to a static setter.
 * FollowRequestsViewModelFactory calls the same setters on view models it constructs itself.
 */
package cool.f3.ui.profile.followers.requests;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.follow.FollowFunctions;
import cool.f3.repo.FollowRequestsRepo;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowRequestsViewModelMembersInjector implements MembersInjector<FollowRequestsFragmentViewModel> {
    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<FollowFunctions> followFunctionsProvider;

    private final Provider<FollowRequestsRepo> followerRequestsRepProvider;

    private final Provider<Preference<Integer>> newFollowRequestsCountProvider;

    /**
     * Each argument fills the field in the same position. The four types all differ, so a call
     * with the arguments out of order fails to compile.
     */
    public FollowRequestsViewModelMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
                                                  Provider<FollowFunctions> followFunctionsProvider,
                                                  Provider<FollowRequestsRepo> followerRequestsRepProvider,
                                                  Provider<Preference<Integer>> newFollowRequestsCountProvider) {
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.followFunctionsProvider = followFunctionsProvider;
        this.followerRequestsRepProvider = followerRequestsRepProvider;
        this.newFollowRequestsCountProvider = newFollowRequestsCountProvider;
    }

    @Override
    public void injectMembers(FollowRequestsFragmentViewModel instance) {
        // Calling injectMembers twice replaces all four fields with values from fresh provider
        // calls.
        injectApiFunctions(instance, apiFunctionsProvider.get());
        injectFollowFunctions(instance, followFunctionsProvider.get());
        injectFollowerRequestsRepo(instance, followerRequestsRepProvider.get());
        injectNewFollowRequestsCount(instance, newFollowRequestsCountProvider.get());
    }

    public static void injectApiFunctions(FollowRequestsFragmentViewModel instance,
                                          ApiFunctions apiFunctions) {
        instance.apiFunctions = apiFunctions;
    }

    public static void injectFollowFunctions(FollowRequestsFragmentViewModel instance,
                                             FollowFunctions followFunctions) {
        instance.followFunctions = followFunctions;
    }

    public static void injectFollowerRequestsRepo(FollowRequestsFragmentViewModel instance,
                                                  FollowRequestsRepo followerRequestsRepo) {
        // The parameter followerRequestsRepo is written to the field of the same name with no
        // check, so a null argument is stored as null.
        instance.followerRequestsRepo = followerRequestsRepo;
    }

    public static void injectNewFollowRequestsCount(FollowRequestsFragmentViewModel instance,
                                                    Preference<Integer> newFollowRequestsCount) {
        // Stores the preference handle unchecked, so a null argument leaves the view model with a
        // null field.
        instance.newFollowRequestsCount = newFollowRequestsCount;
    }
}
