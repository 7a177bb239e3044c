package cool.f3.ui.bff.boom;

import cool.f3.repo.ProfilesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BffBoomFragmentViewModelFactory implements Factory<BffBoomFragmentViewModel> {
  private final Provider<ProfilesRepo> profilesRepoProvider;

  public BffBoomFragmentViewModelFactory(Provider<ProfilesRepo> profilesRepoProvider) {
    this.profilesRepoProvider = profilesRepoProvider;
  }

  /**
   * Each call builds a new view model, asks the provider for a repo again, and sets profilesRepo
   * before returning the instance.
   */
  @Override
  public BffBoomFragmentViewModel get() {
    BffBoomFragmentViewModel instance = createViewModel();
    BffBoomFragmentViewModelMembersInjector.injectProfilesRepo(instance, profilesRepoProvider.get());
    return instance;
  }

  public static BffBoomFragmentViewModel createViewModel() {
    return new BffBoomFragmentViewModel();
  }
}
