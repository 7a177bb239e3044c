/*
 * Sets the followingsRepo field of an existing FollowingFragmentViewModel.
 * FollowingViewModelFactory calls the same static setter on view models it creates.
 */
package cool.f3.ui.profile.following;

import cool.f3.repo.FollowingsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowingViewModelMembersInjector implements MembersInjector<FollowingFragmentViewModel> {
    private final Provider<FollowingsRepo> followingsRepoProvider;

    public FollowingViewModelMembersInjector(Provider<FollowingsRepo> followingsRepoProvider) {
        this.followingsRepoProvider = followingsRepoProvider;
    }

    @Override
    public void injectMembers(FollowingFragmentViewModel instance) {
        // The provider is asked once per call, so repeated injection replaces the repository with
        // whatever the provider returns at that time.
        injectFollowingsRepo(instance, followingsRepoProvider.get());
    }

    public static void injectFollowingsRepo(FollowingFragmentViewModel instance,
                                            FollowingsRepo followingsRepo) {
        instance.followingsRepo = followingsRepo;
    }
}
