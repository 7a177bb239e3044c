/*
 * Declares a Dagger subcomponent whose AndroidInjector injects a ShareToWhatsappMotivatorFragment,
 * created through the nested Subcomponent.Builder.
 */
package cool.f3.di;

import cool.f3.ui.whatsapp.share.ShareToWhatsappMotivatorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindShareToWhatsappMotivatorFragment {
  /**
   * Private constructor: the outer class is never instantiated and only groups the nested types.
   */
  private MainActivityFragmentBuildersModule_BindShareToWhatsappMotivatorFragment() {}

  @Subcomponent
  public interface ShareToWhatsappMotivatorSubcomponent extends AndroidInjector<ShareToWhatsappMotivatorFragment> {
    @Subcomponent.Builder
    abstract class ShareToWhatsappMotivatorSubcomponentBuilder extends AndroidInjector.Builder<ShareToWhatsappMotivatorFragment> {
    }
  }
}
