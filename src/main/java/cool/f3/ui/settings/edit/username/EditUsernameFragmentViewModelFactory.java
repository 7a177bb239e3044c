/*
 * Builds a fresh EditUsernameFragmentViewModel on each get() call and fills its three fields. It
 * does this by reusing the static setters of EditUsernameFragmentViewModelMembersInjector, so the
 * factory and the injector write the same fields.
 */
package cool.f3.ui.settings.edit.username;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUsernameFragmentViewModelFactory implements Factory<EditUsernameFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Functions> f3FunctionsProvider;

  private final Provider<Preference<String>> currentUsernameProvider;

  public EditUsernameFragmentViewModelFactory(
      Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Functions> f3FunctionsProvider,
      Provider<Preference<String>> currentUsernameProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3FunctionsProvider = f3FunctionsProvider;
    this.currentUsernameProvider = currentUsernameProvider;
  }

  /**
   * The instance is created first and its fields are set only afterwards. The view model's
   * constructor therefore runs before apiFunctions, f3Functions or currentUsername are assigned.
   */
  @Override
  public EditUsernameFragmentViewModel get() {
    EditUsernameFragmentViewModel instance = newInstance();
    EditUsernameFragmentViewModelMembersInjector.setApiFunctions(instance, apiFunctionsProvider.get());
    EditUsernameFragmentViewModelMembersInjector.setF3Functions(instance, f3FunctionsProvider.get());
    EditUsernameFragmentViewModelMembersInjector.setCurrentUsername(instance, currentUsernameProvider.get());
    return instance;
  }

  /**
   * Public and static, so the object can be built without any provider. It touches none of the
   * three injected fields.
   */
  public static EditUsernameFragmentViewModel newInstance() {
    return new EditUsernameFragmentViewModel();
  }
}
