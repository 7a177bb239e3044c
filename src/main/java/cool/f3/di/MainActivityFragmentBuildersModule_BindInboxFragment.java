/*
 * Declares a Dagger subcomponent whose AndroidInjector fills the injected members of an
 * InboxFragment.
 */
package cool.f3.di;

import cool.f3.ui.inbox.InboxFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindInboxFragment {
  private MainActivityFragmentBuildersModule_BindInboxFragment() {}

  @Subcomponent
  public interface InboxSubcomponent extends AndroidInjector<InboxFragment> {
    /**
     * Empty because AndroidInjector.Builder supplies the seed and build steps.
     */
    @Subcomponent.Builder
    abstract class InboxSubcomponentBuilder extends AndroidInjector.Builder<InboxFragment> {
    }
  }
}
