package cool.f3.ui.bff.friends;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.BffLikedMeFriendsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the same four providers as the factory in this package. The factory uses only the static
 * setters below.
 */
public final class BffFriendRequestsFragmentViewModelMembersInjector implements MembersInjector<BffFriendRequestsFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<BffLikedMeFriendsRepo> bffLikedMeFriendsRepoProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  public BffFriendRequestsFragmentViewModelMembersInjector(
      Provider<ApiFunctions> apiFunctionsProvider, Provider<F3Database> f3DatabaseProvider,
      Provider<BffLikedMeFriendsRepo> bffLikedMeFriendsRepoProvider,
      Provider<ProfileFunctions> profileFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.bffLikedMeFriendsRepoProvider = bffLikedMeFriendsRepoProvider;
    this.profileFunctionsProvider = profileFunctionsProvider;
  }

  @Override
  public void injectMembers(BffFriendRequestsFragmentViewModel instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectBffLikedMeRepo(instance, bffLikedMeFriendsRepoProvider.get());
    injectProfileFunctions(instance, profileFunctionsProvider.get());
  }

  /**
   * Each setter writes one field with no null check. A later call overwrites the earlier value.
   */
  public static void injectApiFunctions(BffFriendRequestsFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(BffFriendRequestsFragmentViewModel instance,
      F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  /**
   * The parameter and field are named bffLikedMeRepo, while the type and provider say
   * BffLikedMeFriendsRepo. Search by the field name.
   */
  public static void injectBffLikedMeRepo(BffFriendRequestsFragmentViewModel instance,
      BffLikedMeFriendsRepo bffLikedMeRepo) {
    instance.bffLikedMeRepo = bffLikedMeRepo;
  }

  public static void injectProfileFunctions(BffFriendRequestsFragmentViewModel instance,
      ProfileFunctions profileFunctions) {
    instance.profileFunctions = profileFunctions;
  }
}
