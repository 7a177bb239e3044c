/*
 * Builds TagFriendsFragmentViewModel instances. newInstance calls the no-argument constructor, and
 * get() then assigns the API functions and database fields through the static setters of
 * TagFriendsViewModelMembersInjector.
 */
package cool.f3.ui.capture.tagfriends;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagFriendsViewModelFactory implements Factory<TagFriendsFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  public TagFriendsViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
  }

  public static TagFriendsFragmentViewModel newInstance() {
    return new TagFriendsFragmentViewModel();
  }

  @Override
  public TagFriendsFragmentViewModel get() {
    // Each get() call yields a new view model. Its two fields stay unset until both setter calls
    // below have run.
    TagFriendsFragmentViewModel instance = newInstance();
    TagFriendsViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    TagFriendsViewModelMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    return instance;
  }
}
