/*
 * Dagger module with one subcomponent injecting members into EditZodiacFragment, with a private
 * constructor that blocks instances of the module.
 */
package cool.f3.di;

import dagger.Subcomponent;

import editzodiac.EditZodiacFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindEditZodiacFragment {
  private MainActivityFragmentBuildersModule_BindEditZodiacFragment() {
  }

  @Subcomponent
  public interface EditZodiacFragmentSubcomponent extends dagger.android.AndroidInjector<EditZodiacFragment> {
  }
}
