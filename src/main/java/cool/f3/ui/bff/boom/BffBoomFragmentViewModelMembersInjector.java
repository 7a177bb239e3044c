package cool.f3.ui.bff.boom;

import cool.f3.repo.ProfilesRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BffBoomFragmentViewModelMembersInjector implements MembersInjector<BffBoomFragmentViewModel> {
  private final Provider<ProfilesRepo> profilesRepoProvider;

  public BffBoomFragmentViewModelMembersInjector(Provider<ProfilesRepo> profilesRepoProvider) {
    this.profilesRepoProvider = profilesRepoProvider;
  }

  @Override
  public void injectMembers(BffBoomFragmentViewModel instance) {
    injectProfilesRepo(instance, profilesRepoProvider.get());
  }

  /**
   * Plain assignment with no null check. The factory calls it right after construction, and a
   * later call replaces the repo.
   */
  public static void injectProfilesRepo(BffBoomFragmentViewModel instance,
      ProfilesRepo profilesRepo) {
    instance.profilesRepo = profilesRepo;
  }
}
