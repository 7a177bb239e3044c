/*
 * Dagger module wrapping a subcomponent that serves as AndroidInjector for
 * ApplyToFeaturedDialogFragment. The module itself exposes only a private constructor.
 */
package cool.f3.di;

import dagger.Subcomponent;

import featured.ApplyToFeaturedDialogFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindApplyToFeaturedDialogFragment {
  private MainActivityFragmentBuildersModule_BindApplyToFeaturedDialogFragment() {
  }

  @Subcomponent
  public interface ApplyToFeaturedDialogFragmentSubcomponent extends dagger.android.AndroidInjector<ApplyToFeaturedDialogFragment> {
  }
}
