/*
 * Builds a BffShareMotivatorDialogFragmentViewModel with newInstance and sets its two members
 * through the static setters of BffShareMotivatorDialogFragmentViewModelMembersInjector, reading
 * each stored provider once per get() call. Every call returns a new view model.
 */
package cool.f3.ui.boomsnackbar;

import dagger.internal.Factory;

public final class BffShareMotivatorDialogFragmentViewModelFactory implements Factory<BffShareMotivatorDialogFragmentViewModel> {
  private final javax.inject.Provider<cool.data.bff.BffFunctions> bffFunctionsProvider;

  private final javax.inject.Provider<cool.f3.repo.BffLikedMeFriendsRepo> bffLikedMeFriendsReposProvider;

  public BffShareMotivatorDialogFragmentViewModelFactory(
      javax.inject.Provider<cool.data.bff.BffFunctions> bffFunctionsProvider,
      javax.inject.Provider<cool.f3.repo.BffLikedMeFriendsRepo> bffLikedMeFriendsReposProvider) {
    this.bffFunctionsProvider = bffFunctionsProvider;
    this.bffLikedMeFriendsReposProvider = bffLikedMeFriendsReposProvider;
  }

  @Override
  public BffShareMotivatorDialogFragmentViewModel get() {
    BffShareMotivatorDialogFragmentViewModel instance = newInstance();
    BffShareMotivatorDialogFragmentViewModelMembersInjector.setBffFunctions(instance, bffFunctionsProvider.get());
    BffShareMotivatorDialogFragmentViewModelMembersInjector.setBffLikedMeFriendsRepo(instance, bffLikedMeFriendsReposProvider.get());
    return instance;
  }

  /**
   * Creates the view model with no members set; get() fills bffFunctions and
   * bffLikedMeFriendsRepos right after.
   */
  public static BffShareMotivatorDialogFragmentViewModel newInstance() {
    return new BffShareMotivatorDialogFragmentViewModel();
  }
}
