/*
 * Injects a MyFollowersFragmentViewModel that already exists by setting its followersRepo and
 * followFunctions fields. MyFollowersViewModelFactory uses the same static setters right after it
 * constructs a view model. injectMembers serves instances that were created elsewhere.
 */
package cool.f3.ui.profile.followers.me;

import cool.f3.data.follow.FollowFunctions;
import cool.f3.repo.MyFollowersRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFollowersViewModelMembersInjector implements MembersInjector<MyFollowersFragmentViewModel> {
    private final Provider<MyFollowersRepo> followersRepoProvider;

    private final Provider<FollowFunctions> followFunctionsProvider;

    public MyFollowersViewModelMembersInjector(Provider<MyFollowersRepo> followersRepoProvider, Provider<FollowFunctions> followFunctionsProvider) {
        this.followersRepoProvider = followersRepoProvider;
        this.followFunctionsProvider = followFunctionsProvider;
    }

    @Override
    public void injectMembers(MyFollowersFragmentViewModel instance) {
        // Each provider is queried once per call. Calling injectMembers again overwrites both
        // fields with newly provided values.
        injectFollowersRepo(instance, followersRepoProvider.get());
        injectFollowFunctions(instance, followFunctionsProvider.get());
    }

    public static void injectFollowersRepo(MyFollowersFragmentViewModel instance, MyFollowersRepo followersRepo) {
        instance.followersRepo = followersRepo;
    }

    public static void injectFollowFunctions(MyFollowersFragmentViewModel instance, FollowFunctions followFunctions) {
        instance.followFunctions = followFunctions;
    }
}
