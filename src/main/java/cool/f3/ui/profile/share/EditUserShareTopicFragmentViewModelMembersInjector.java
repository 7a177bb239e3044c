/*
 * Sets the apiFunctions field of an already built EditUserShareTopicFragmentViewModel, asking the
 * provider once per injectMembers call.
 */
package cool.f3.ui.profile.share;

import cool.f3.data.api.ApiFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserShareTopicFragmentViewModelMembersInjector implements MembersInjector<EditUserShareTopicFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  public EditUserShareTopicFragmentViewModelMembersInjector(
      Provider<ApiFunctions> apiFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
  }

  @Override
  public void injectMembers(EditUserShareTopicFragmentViewModel instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
  }

  /**
   * A plain field write, shared with the view model factory, which calls it right after
   * construction. The constructor therefore cannot rely on this field.
   */
  public static void injectApiFunctions(EditUserShareTopicFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }
}
