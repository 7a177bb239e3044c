/*
 * Creates a FollowingFragmentViewModel through its no-argument constructor. It then gives the view
 * model a followings repository through FollowingViewModelMembersInjector.injectFollowingsRepo.
 */
package cool.f3.ui.profile.following;

import cool.f3.repo.FollowingsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowingViewModelFactory implements Factory<FollowingFragmentViewModel> {
    private final Provider<FollowingsRepo> followingsRepoProvider;

    public FollowingViewModelFactory(Provider<FollowingsRepo> followingsRepoProvider) {
        this.followingsRepoProvider = followingsRepoProvider;
    }

    @Override
    public FollowingFragmentViewModel get() {
        // The repository is set after construction, so it is null while the view model's
        // constructor runs.
        FollowingFragmentViewModel instance = newViewModel();
        FollowingViewModelMembersInjector.injectFollowingsRepo(instance, followingsRepoProvider.get());
        return instance;
    }

    public static FollowingFragmentViewModel newViewModel() {
        return new FollowingFragmentViewModel();
    }
}
