package cool.f3.di;

import dagger.Subcomponent;

import connectfacebook.ConnectFacebookFragment;

@dagger.Module
public abstract class VelroTorActivityFragmentBuildersModule_BindConnectFacebookFragment {
  private VelroTorActivityFragmentBuildersModule_BindConnectFacebookFragment() {
  }

  /**
   * Huawei sign-up injector for ConnectFacebookFragment, separate from the Email and Google ones.
   */
  @Subcomponent
  public interface HuaweiConnectFacebookFragmentSubcomponent extends dagger.android.AndroidInjector<ConnectFacebookFragment> {
  }
}
