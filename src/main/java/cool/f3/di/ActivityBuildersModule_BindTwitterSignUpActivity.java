/*
 * Declares, inside a Dagger module with only a private constructor, a subcomponent that is an
 * AndroidInjector for the imported sign-up activity.
 */
package cool.f3.di;

import cool.f3.ui.signup.twitter.TwitterSignUpActivity;

import dagger.Subcomponent;

@dagger.Module
public abstract class ActivityBuildersModule_BindTwitterSignUpActivity {
  private ActivityBuildersModule_BindTwitterSignUpActivity() {
  }

  @Subcomponent
  public interface TwitterSignUpActivitySubcomponent extends dagger.android.AndroidInjector<TwitterSignUpActivity> {
  }
}
