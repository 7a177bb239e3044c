/*
 * Sets the BffFunctions and BffLikedMeFriendsRepo fields on an existing
 * BffShareMotivatorDialogFragmentViewModel. injectMembers reads each provider once. The static
 * setters, which the view model's factory also calls, write the fields directly.
 */
package cool.f3.ui.boomsnackbar;

import dagger.MembersInjector;

public final class BffShareMotivatorDialogFragmentViewModelMembersInjector implements MembersInjector<BffShareMotivatorDialogFragmentViewModel> {
  private final javax.inject.Provider<cool.data.bff.BffFunctions> bffFunctionsProvider;

  private final javax.inject.Provider<cool.f3.repo.BffLikedMeFriendsRepo> bffLikedMeFriendsReposProvider;

  public BffShareMotivatorDialogFragmentViewModelMembersInjector(
      javax.inject.Provider<cool.data.bff.BffFunctions> bffFunctionsProvider,
      javax.inject.Provider<cool.f3.repo.BffLikedMeFriendsRepo> bffLikedMeFriendsReposProvider) {
    this.bffFunctionsProvider = bffFunctionsProvider;
    this.bffLikedMeFriendsReposProvider = bffLikedMeFriendsReposProvider;
  }

  @Override
  public void injectMembers(BffShareMotivatorDialogFragmentViewModel instance) {
    setBffFunctions(instance, bffFunctionsProvider.get());
    setBffLikedMeFriendsRepo(instance, bffLikedMeFriendsReposProvider.get());
  }

  public static void setBffFunctions(BffShareMotivatorDialogFragmentViewModel instance,
      cool.data.bff.BffFunctions bffFunctions) {
    instance.bffFunctions = bffFunctions;
  }

  /**
   * Writes the field bffLikedMeFriendsRepos. There is no check, so a null argument is stored as
   * is.
   */
  public static void setBffLikedMeFriendsRepo(
      BffShareMotivatorDialogFragmentViewModel instance,
      cool.f3.repo.BffLikedMeFriendsRepo bffLikedMeFriendsRepos) {
    instance.bffLikedMeFriendsRepos = bffLikedMeFriendsRepos;
  }
}
