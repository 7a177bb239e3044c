/*
 * Builds a MyFollowersFragmentViewModel for injection. get() creates one through the no-argument
 * constructor. It then writes the followers repository and the follow functions into it through
 * MyFollowersViewModelMembersInjector's static setters.
 */
package cool.f3.ui.profile.followers.me;

import cool.f3.data.follow.FollowFunctions;
import cool.f3.repo.MyFollowersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFollowersViewModelFactory implements Factory<MyFollowersFragmentViewModel> {
    private final Provider<MyFollowersRepo> followersRepoProvider;

    private final Provider<FollowFunctions> followFunctionsProvider;

    public MyFollowersViewModelFactory(Provider<MyFollowersRepo> followersRepoProvider, Provider<FollowFunctions> followFunctionsProvider) {
        this.followersRepoProvider = followersRepoProvider;
        this.followFunctionsProvider = followFunctionsProvider;
    }

    @Override
    public MyFollowersFragmentViewModel get() {
        // Both fields are assigned only after the constructor returns, so the view model's
        // constructor sees them as null.
        MyFollowersFragmentViewModel instance = newViewModel();
        MyFollowersViewModelMembersInjector.injectFollowersRepo(instance, followersRepoProvider.get());
        MyFollowersViewModelMembersInjector.injectFollowFunctions(instance, followFunctionsProvider.get());
        return instance;
    }

    public static MyFollowersFragmentViewModel newViewModel() {
        return new MyFollowersFragmentViewModel();
    }
}
