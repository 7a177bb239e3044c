package cool.f3.ui.bff.friends;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.BffLikedMeFriendsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BffFriendRequestsFragmentViewModelFactory implements Factory<BffFriendRequestsFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<BffLikedMeFriendsRepo> bffLikedMeFriendsRepoProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  public BffFriendRequestsFragmentViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<BffLikedMeFriendsRepo> bffLikedMeFriendsRepoProvider,
      Provider<ProfileFunctions> profileFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.bffLikedMeFriendsRepoProvider = bffLikedMeFriendsRepoProvider;
    this.profileFunctionsProvider = profileFunctionsProvider;
  }

  /**
   * Every call creates a fresh view model and fetches each of the four dependencies from its
   * provider again before returning it.
   */
  @Override
  public BffFriendRequestsFragmentViewModel get() {
    BffFriendRequestsFragmentViewModel instance = createViewModel();
    // The four setters write four separate fields, so their order does not change the result. All
    // four run before the instance is returned.
    BffFriendRequestsFragmentViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    BffFriendRequestsFragmentViewModelMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    // The bffLikedMeFriendsRepoProvider value ends up in the field named bffLikedMeRepo.
    BffFriendRequestsFragmentViewModelMembersInjector.injectBffLikedMeRepo(instance, bffLikedMeFriendsRepoProvider.get());
    BffFriendRequestsFragmentViewModelMembersInjector.injectProfileFunctions(instance, profileFunctionsProvider.get());
    return instance;
  }

  public static BffFriendRequestsFragmentViewModel createViewModel() {
    return new BffFriendRequestsFragmentViewModel();
  }
}
