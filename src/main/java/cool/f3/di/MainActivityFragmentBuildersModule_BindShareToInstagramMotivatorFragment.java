/*
 * Declares a Dagger subcomponent whose AndroidInjector injects a
 * ShareToInstagramMotivatorFragment, created through the nested Subcomponent.Builder.
 */
package cool.f3.di;

import cool.f3.ui.instagram.share.ShareToInstagramMotivatorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindShareToInstagramMotivatorFragment {
  /**
   * Private constructor: the outer class is never instantiated and only groups the nested types.
   */
  private MainActivityFragmentBuildersModule_BindShareToInstagramMotivatorFragment() {}

  @Subcomponent
  public interface ShareToInstagramMotivatorSubcomponent extends AndroidInjector<ShareToInstagramMotivatorFragment> {
    @Subcomponent.Builder
    abstract class ShareToInstagramMotivatorSubcomponentBuilder extends AndroidInjector.Builder<ShareToInstagramMotivatorFragment> {
    }
  }
}
