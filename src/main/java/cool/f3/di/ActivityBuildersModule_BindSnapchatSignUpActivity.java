/*
 * Dagger module holding one subcomponent, an AndroidInjector for the imported sign-up activity
 * type, with a private constructor so it cannot be instantiated from outside.
 */
package cool.f3.di;

import cool.f3.ui.signup.snapchat.SnapchatSignUpActivity;

import dagger.Subcomponent;

@dagger.Module
public abstract class ActivityBuildersModule_BindSnapchatSignUpActivity {
  private ActivityBuildersModule_BindSnapchatSignUpActivity() {
  }

  @Subcomponent
  public interface SnapchatSignUpActivitySubcomponent extends dagger.android.AndroidInjector<SnapchatSignUpActivity> {
  }
}
