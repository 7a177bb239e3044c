/*
 * Dagger module with MainSelectZodiacFragmentSubcomponent, an AndroidInjector for
 * SelectZodiacFragment kept separate from the Base-prefixed subcomponent for that same type.
 */
package cool.f3.di;

import dagger.Subcomponent;

import selectzodiac.SelectZodiacFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindSelectZodiacFragment {
  private MainActivityFragmentBuildersModule_BindSelectZodiacFragment() {
  }

  @Subcomponent
  public interface MainSelectZodiacFragmentSubcomponent extends dagger.android.AndroidInjector<SelectZodiacFragment> {
  }
}
