/*
 * Dagger module declaring a subcomponent whose inject method supplies the @Inject members of
 * UsernameFragment, with a private constructor that keeps the module from being instantiated.
 */
package cool.f3.di;

import dagger.Subcomponent;

import cool.f3.ui.signup.common.username.UsernameFragment;

@dagger.Module
public abstract class FacebookSignUpActivityFragmentBuildersModule_BindUsernameFragment {
  private FacebookSignUpActivityFragmentBuildersModule_BindUsernameFragment() {
  }

  @Subcomponent
  public interface FacebookUsernameFragmentSubcomponent extends dagger.android.AndroidInjector<UsernameFragment> {
  }
}
