/*
 * Wraps in a Dagger module a subcomponent that injects members into ProfilePhotosFragment. The
 * module itself has only a private constructor.
 */
package cool.f3.di;

import dagger.Subcomponent;

import profilephotos.ProfilePhotosFragment;

@dagger.Module
public abstract class BaseSignUpActivityFragmentBuildersModule_BindProfilePhotosFragment {
  private BaseSignUpActivityFragmentBuildersModule_BindProfilePhotosFragment() {
  }

  @Subcomponent
  public interface BaseProfilePhotosFragmentSubcomponent extends dagger.android.AndroidInjector<ProfilePhotosFragment> {
  }
}
