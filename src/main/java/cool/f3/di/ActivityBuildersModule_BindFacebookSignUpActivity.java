/*
 * Dagger module declaring a subcomponent whose AndroidInjector injects the sign-up activity in its
 * type parameter, with a private constructor that prevents instances.
 */
package cool.f3.di;

import cool.f3.ui.signup.facebook.FacebookSignUpActivity;

import dagger.Subcomponent;

@dagger.Module
public abstract class ActivityBuildersModule_BindFacebookSignUpActivity {
  private ActivityBuildersModule_BindFacebookSignUpActivity() {
  }

  @Subcomponent
  public interface FacebookSignUpActivitySubcomponent extends dagger.android.AndroidInjector<FacebookSignUpActivity> {
  }
}
