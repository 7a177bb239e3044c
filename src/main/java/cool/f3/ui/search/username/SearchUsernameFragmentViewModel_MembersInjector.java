/*
 * Sets the two repository fields of a SearchUsernameFragmentViewModel that already exists.
 * injectMembers reads one value from each provider and passes it to a public static setter.
 * SearchUsernameFragmentViewModelFactory calls those same setters right after constructing the
 * view model, so renaming a field means changing it in both places.
 */
package cool.f3.ui.search.username;

import cool.f3.repo.SearchHistoryRepo;
import cool.f3.repo.SearchRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUsernameFragmentViewModel_MembersInjector implements MembersInjector<SearchUsernameFragmentViewModel> {
  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<SearchHistoryRepo> searchHistoryRepoProvider;

  public SearchUsernameFragmentViewModel_MembersInjector(Provider<SearchRepo> searchRepoProvider,
      Provider<SearchHistoryRepo> searchHistoryRepoProvider) {
    this.searchRepoProvider = searchRepoProvider;
    this.searchHistoryRepoProvider = searchHistoryRepoProvider;
  }

  @Override
  public void injectMembers(SearchUsernameFragmentViewModel instance) {
    injectSearchRepo(instance, searchRepoProvider.get());
    injectSearchHistoryRepo(instance, searchHistoryRepoProvider.get());
  }

  /**
   * Assigns the field directly, so searchHistoryRepo must stay visible to this package; the
   * argument, null included, is stored as given.
   */
  public static void injectSearchHistoryRepo(SearchUsernameFragmentViewModel instance,
      SearchHistoryRepo searchHistoryRepo) {
    instance.searchHistoryRepo = searchHistoryRepo;
  }

  public static void injectSearchRepo(SearchUsernameFragmentViewModel instance,
      SearchRepo searchRepo) {
    instance.searchRepo = searchRepo;
  }
}
