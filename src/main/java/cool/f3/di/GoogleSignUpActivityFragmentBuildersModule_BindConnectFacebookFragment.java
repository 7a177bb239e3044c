/*
 * Dagger module holding its own AndroidInjector subcomponent for the imported connect fragment,
 * distinct from the other modules' subcomponents for that same fragment type.
 */
package cool.f3.di;

import dagger.Subcomponent;

import cool.f3.ui.signup.common.connect.facebook.ConnectFacebookFragment;

@dagger.Module
public abstract class GoogleSignUpActivityFragmentBuildersModule_BindConnectFacebookFragment {
  private GoogleSignUpActivityFragmentBuildersModule_BindConnectFacebookFragment() {
  }

  @Subcomponent
  public interface GoogleConnectFacebookFragmentSubcomponent extends dagger.android.AndroidInjector<ConnectFacebookFragment> {
  }
}
