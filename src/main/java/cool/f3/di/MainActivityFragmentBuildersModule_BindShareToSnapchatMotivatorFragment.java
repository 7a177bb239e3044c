/*
 * Declares a Dagger subcomponent whose AndroidInjector injects a ShareToSnapchatMotivatorFragment,
 * created through the nested Subcomponent.Builder.
 */
package cool.f3.di;

import cool.f3.ui.snapchat.share.ShareToSnapchatMotivatorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindShareToSnapchatMotivatorFragment {
  private MainActivityFragmentBuildersModule_BindShareToSnapchatMotivatorFragment() {}

  @Subcomponent
  public interface ShareToSnapchatMotivatorSubcomponent extends AndroidInjector<ShareToSnapchatMotivatorFragment> {
    /**
     * Left empty because AndroidInjector.Builder already declares the seed and build steps that
     * Dagger implements.
     */
    @Subcomponent.Builder
    abstract class ShareToSnapchatMotivatorSubcomponentBuilder extends AndroidInjector.Builder<ShareToSnapchatMotivatorFragment> {
    }
  }
}
