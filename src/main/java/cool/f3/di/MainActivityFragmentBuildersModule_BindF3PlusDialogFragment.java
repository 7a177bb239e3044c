/*
 * Declares a Dagger subcomponent whose AndroidInjector fills the injected members of an
 * F3PlusDialogFragment.
 */
package cool.f3.di;

import cool.f3.ui.plus.F3PlusDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindF3PlusDialogFragment {
  private MainActivityFragmentBuildersModule_BindF3PlusDialogFragment() {}

  @Subcomponent
  public interface F3PlusDialogSubcomponent extends AndroidInjector<F3PlusDialogFragment> {
    /**
     * Left empty because AndroidInjector.Builder already supplies the seed and build steps that
     * Dagger implements.
     */
    @Subcomponent.Builder
    abstract class F3PlusDialogSubcomponentBuilder extends AndroidInjector.Builder<F3PlusDialogFragment> {
    }
  }
}
