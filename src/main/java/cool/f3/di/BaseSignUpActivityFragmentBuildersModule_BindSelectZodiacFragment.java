/*
 * Dagger module declaring the Base-prefixed AndroidInjector subcomponent for SelectZodiacFragment,
 * separate from MainSelectZodiacFragmentSubcomponent for the same type.
 */
package cool.f3.di;

import dagger.Subcomponent;

import selectzodiac.SelectZodiacFragment;

@dagger.Module
public abstract class BaseSignUpActivityFragmentBuildersModule_BindSelectZodiacFragment {
  private BaseSignUpActivityFragmentBuildersModule_BindSelectZodiacFragment() {
  }

  @Subcomponent
  public interface BaseSelectZodiacFragmentSubcomponent extends dagger.android.AndroidInjector<SelectZodiacFragment> {
  }
}
