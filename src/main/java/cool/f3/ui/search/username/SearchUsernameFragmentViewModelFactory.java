/*
 * Builds a SearchUsernameFragmentViewModel on request. get constructs a bare instance through
 * createViewModel, then sets its search and search-history repositories with the public static
 * setters of SearchUsernameFragmentViewModel_MembersInjector, reading each of the two providers
 * once per call. Nothing is cached, so every get returns a new view model.
 */
package cool.f3.ui.search.username;

import cool.f3.repo.SearchHistoryRepo;
import cool.f3.repo.SearchRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUsernameFragmentViewModelFactory implements Factory<SearchUsernameFragmentViewModel> {
  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<SearchHistoryRepo> searchHistoryRepoProvider;

  public SearchUsernameFragmentViewModelFactory(Provider<SearchRepo> searchRepoProvider,
      Provider<SearchHistoryRepo> searchHistoryRepoProvider) {
    this.searchRepoProvider = searchRepoProvider;
    this.searchHistoryRepoProvider = searchHistoryRepoProvider;
  }

  /**
   * Static so it can be called without a factory; the returned object has had neither repository
   * set yet.
   */
  public static SearchUsernameFragmentViewModel createViewModel() {
    return new SearchUsernameFragmentViewModel();
  }

  @Override
  public SearchUsernameFragmentViewModel get() {
    SearchUsernameFragmentViewModel instance = createViewModel();
    SearchUsernameFragmentViewModel_MembersInjector.injectSearchRepo(instance, searchRepoProvider.get());
    SearchUsernameFragmentViewModel_MembersInjector.injectSearchHistoryRepo(instance, searchHistoryRepoProvider.get());
    return instance;
  }
}
