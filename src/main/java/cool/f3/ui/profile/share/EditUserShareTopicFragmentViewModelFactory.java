/*
 * Builds a new EditUserShareTopicFragmentViewModel on every get() call. newInstance runs the
 * no-argument constructor, then apiFunctions is set through the members injector's static helper
 * with a value fetched from the provider at that moment.
 */
package cool.f3.ui.profile.share;

import cool.f3.data.api.ApiFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserShareTopicFragmentViewModelFactory implements Factory<EditUserShareTopicFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  public EditUserShareTopicFragmentViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
  }

  /**
   * Returns the view model with apiFunctions still unset; only get() fills it in.
   */
  public static EditUserShareTopicFragmentViewModel newInstance() {
    return new EditUserShareTopicFragmentViewModel();
  }

  @Override
  public EditUserShareTopicFragmentViewModel get() {
    EditUserShareTopicFragmentViewModel instance = newInstance();
    EditUserShareTopicFragmentViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    return instance;
  }
}
