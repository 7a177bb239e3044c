/*
 * Creates a FollowRequestsFragmentViewModel and fills its four dependencies: API functions, follow
 * functions, the follow requests repository and the new follow requests count preference. get()
 * calls the no-argument constructor through newViewModel. It then uses
 * FollowRequestsViewModelMembersInjector's static setters, so field setting lives in one place for
 * both ways of creating the view model.
 */
package cool.f3.ui.profile.followers.requests;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.follow.FollowFunctions;
import cool.f3.repo.FollowRequestsRepo;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowRequestsViewModelFactory implements Factory<FollowRequestsFragmentViewModel> {
    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<FollowFunctions> followFunctionsProvider;

    private final Provider<FollowRequestsRepo> followerRequestsRepProvider;

    /**
     * The preference object is passed through as it is. The view model can therefore read the
     * stored count later, rather than receiving a number fixed at creation.
     */
    private final Provider<Preference<Integer>> newFollowRequestsCountProvider;

    public FollowRequestsViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider,
                                          Provider<FollowFunctions> followFunctionsProvider,
                                          Provider<FollowRequestsRepo> followerRequestsRepProvider,
                                          Provider<Preference<Integer>> newFollowRequestsCountProvider) {
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.followFunctionsProvider = followFunctionsProvider;
        this.followerRequestsRepProvider = followerRequestsRepProvider;
        this.newFollowRequestsCountProvider = newFollowRequestsCountProvider;
    }

    @Override
    public FollowRequestsFragmentViewModel get() {
        // Fields are written after construction, in declaration order. The constructor itself
        // therefore runs with all four still null.
        FollowRequestsFragmentViewModel instance = newViewModel();
        FollowRequestsViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
        FollowRequestsViewModelMembersInjector.injectFollowFunctions(instance, followFunctionsProvider.get());
        FollowRequestsViewModelMembersInjector.injectFollowerRequestsRepo(instance, followerRequestsRepProvider.get());
        FollowRequestsViewModelMembersInjector.injectNewFollowRequestsCount(instance, newFollowRequestsCountProvider.get());
        return instance;
    }

    /**
     * A plain no-argument construction. Every dependency is left for the static setters to supply
     * afterwards.
     */
    public static FollowRequestsFragmentViewModel newViewModel() {
        return new FollowRequestsFragmentViewModel();
    }
}
