/*
 * Declares a Dagger subcomponent whose AndroidInjector injects a ShareToFacebookMotivatorFragment,
 * created through the nested Subcomponent.Builder.
 */
package cool.f3.di;

import cool.f3.ui.facebook.share.ShareToFacebookMotivatorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindShareToFacebookMotivatorFragment {
  private MainActivityFragmentBuildersModule_BindShareToFacebookMotivatorFragment() {}

  @Subcomponent
  public interface ShareToFacebookMotivatorSubcomponent extends AndroidInjector<ShareToFacebookMotivatorFragment> {
    /**
     * Left empty because AndroidInjector.Builder already declares the seed and build steps that
     * Dagger implements.
     */
    @Subcomponent.Builder
    abstract class ShareToFacebookMotivatorSubcomponentBuilder extends AndroidInjector.Builder<ShareToFacebookMotivatorFragment> {
    }
  }
}
