/*
 * Builds a FollowersFragmentViewModel and gives it a FollowersRepo through
 * FollowersViewModelMembersInjector.injectFollowersRepo, the only dependency it wires. Each get()
 * makes a new view model and reads the provider again.
 */
package cool.f3.ui.profile.followers;

import cool.f3.repo.FollowersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowersViewModelFactory implements Factory<FollowersFragmentViewModel> {
    private final Provider<FollowersRepo> followersRepoProvider;

    public FollowersViewModelFactory(Provider<FollowersRepo> followersRepoProvider) {
        this.followersRepoProvider = followersRepoProvider;
    }

    /**
     * The result has no followersRepo until get() or FollowersViewModelMembersInjector sets it.
     */
    public static FollowersFragmentViewModel newInstance() {
        return new FollowersFragmentViewModel();
    }

    @Override
    public FollowersFragmentViewModel get() {
        FollowersFragmentViewModel instance = newInstance();
        FollowersViewModelMembersInjector.injectFollowersRepo(instance, this.followersRepoProvider.get());
        return instance;
    }
}
