/*
 * Dagger module with a single subcomponent that serves as the AndroidInjector for
 * UsernameEmailFragment, with a private constructor that blocks creating the module.
 */
package cool.f3.di;

import dagger.Subcomponent;

import usernameemail.UsernameEmailFragment;

@dagger.Module
public abstract class EmailSignUpActivityFragmentBuildersModule_BindUsernameEmailFragment {
  private EmailSignUpActivityFragmentBuildersModule_BindUsernameEmailFragment() {
  }

  @Subcomponent
  public interface EmailUsernameEmailFragmentSubcomponent extends dagger.android.AndroidInjector<UsernameEmailFragment> {
  }
}
