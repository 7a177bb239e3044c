/*
 * Dagger module declaring an AndroidInjector subcomponent for the imported connect fragment. Two
 * other modules each declare their own subcomponent for that same fragment type.
 */
package cool.f3.di;

import dagger.Subcomponent;

import cool.f3.ui.signup.common.connect.facebook.ConnectFacebookFragment;

@dagger.Module
public abstract class EmailSignUpActivityFragmentBuildersModule_BindConnectFacebookFragment {
  private EmailSignUpActivityFragmentBuildersModule_BindConnectFacebookFragment() {
  }

  @Subcomponent
  public interface EmailConnectFacebookFragmentSubcomponent extends dagger.android.AndroidInjector<ConnectFacebookFragment> {
  }
}
