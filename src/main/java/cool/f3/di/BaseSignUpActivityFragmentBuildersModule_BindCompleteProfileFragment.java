/*
 * Dagger module whose only member is a subcomponent acting as AndroidInjector for
 * CompleteProfileFragment, with a private constructor that stops the module class being
 * instantiated.
 */
package cool.f3.di;

import dagger.Subcomponent;

import cool.f3.ui.signup.common.profile.CompleteProfileFragment;

@dagger.Module
public abstract class BaseSignUpActivityFragmentBuildersModule_BindCompleteProfileFragment {
  private BaseSignUpActivityFragmentBuildersModule_BindCompleteProfileFragment() {
  }

  @Subcomponent
  public interface BaseCompleteProfileFragmentSubcomponent extends dagger.android.AndroidInjector<CompleteProfileFragment> {
  }
}
