/*
 * Sets the API functions and database fields on an existing TagFriendsFragmentViewModel.
 * injectMembers reads one value from each provider and hands it to a static setter.
 * TagFriendsViewModelFactory calls the same setters right after creating a view model, so both
 * paths write the same two fields.
 */
package cool.f3.ui.capture.tagfriends;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagFriendsViewModelMembersInjector implements MembersInjector<TagFriendsFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  public TagFriendsViewModelMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
  }

  @Override
  public void injectMembers(TagFriendsFragmentViewModel instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
  }

  public static void injectApiFunctions(TagFriendsFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  /**
   * Plain assignment that replaces any earlier value; no null check is made.
   */
  public static void injectF3Database(TagFriendsFragmentViewModel instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }
}
