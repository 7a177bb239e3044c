/*
 * Declares a Dagger subcomponent that injects the dependencies of an AddPhotoFragment through
 * AndroidInjector, created by its nested builder.
 */
package cool.f3.di;

import cool.f3.ui.signup.common.addphoto.AddPhotoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class FacebookSignUpActivityFragmentBuildersModule_BindAddPhotoFragment {
  /**
   * The private constructor leaves the class as a holder for the nested types only.
   */
  private FacebookSignUpActivityFragmentBuildersModule_BindAddPhotoFragment() {}

  @Subcomponent
  public interface FacebookSignUpAddPhotoSubcomponent extends AndroidInjector<AddPhotoFragment> {
    @Subcomponent.Builder
    abstract class FacebookSignUpAddPhotoSubcomponentBuilder extends AndroidInjector.Builder<AddPhotoFragment> {
    }
  }
}
