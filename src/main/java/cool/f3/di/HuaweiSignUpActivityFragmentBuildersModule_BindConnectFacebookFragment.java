/*
 * Declares in a Dagger module one more subcomponent injecting the imported connect fragment, kept
 * apart from the other subcomponents declared for that type.
 */
package cool.f3.di;

import dagger.Subcomponent;

import cool.f3.ui.signup.common.connect.facebook.ConnectFacebookFragment;

@dagger.Module
public abstract class HuaweiSignUpActivityFragmentBuildersModule_BindConnectFacebookFragment {
  private HuaweiSignUpActivityFragmentBuildersModule_BindConnectFacebookFragment() {
  }

  @Subcomponent
  public interface HuaweiConnectFacebookFragmentSubcomponent extends dagger.android.AndroidInjector<ConnectFacebookFragment> {
  }
}
