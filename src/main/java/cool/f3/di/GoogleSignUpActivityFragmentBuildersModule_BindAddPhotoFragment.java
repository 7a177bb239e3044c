/*
 * Declares a Dagger subcomponent that injects an AddPhotoFragment through AndroidInjector; it is a
 * separate type from the other AddPhotoFragment subcomponents in this package.
 */
package cool.f3.di;

import cool.f3.ui.signup.common.addphoto.AddPhotoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class GoogleSignUpActivityFragmentBuildersModule_BindAddPhotoFragment {
  /**
   * Private constructor: the class only groups the nested types.
   */
  private GoogleSignUpActivityFragmentBuildersModule_BindAddPhotoFragment() {}

  @Subcomponent
  public interface GoogleSignUpAddPhotoSubcomponent extends AndroidInjector<AddPhotoFragment> {
    @Subcomponent.Builder
    abstract class GoogleSignUpAddPhotoSubcomponentBuilder extends AndroidInjector.Builder<AddPhotoFragment> {
    }
  }
}
