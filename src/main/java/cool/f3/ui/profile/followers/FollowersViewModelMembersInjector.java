/*
 * Sets the followersRepo field on an already built FollowersFragmentViewModel. This happens either
 * from the provider in injectMembers or directly through the static injectFollowersRepo, which
 * FollowersViewModelFactory also calls.
 */
package cool.f3.ui.profile.followers;

import cool.f3.repo.FollowersRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowersViewModelMembersInjector implements MembersInjector<FollowersFragmentViewModel> {
    private final Provider<FollowersRepo> followersRepoProvider;

    public FollowersViewModelMembersInjector(Provider<FollowersRepo> followersRepoProvider) {
        this.followersRepoProvider = followersRepoProvider;
    }

    @Override
    public void injectMembers(FollowersFragmentViewModel instance) {
        injectFollowersRepo(instance, followersRepoProvider.get());
    }

    /**
     * Plain field write with no null check, so a null repo is stored as given.
     */
    public static void injectFollowersRepo(FollowersFragmentViewModel instance,
                                           FollowersRepo followersRepo) {
        instance.followersRepo = followersRepo;
    }
}
