/*
 * Declares a Dagger subcomponent that injects an AddPhotoFragment through AndroidInjector,
 * separate from the other AddPhotoFragment subcomponents here.
 */
package cool.f3.di;

import cool.f3.ui.signup.common.addphoto.AddPhotoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class SnapchatSignUpActivityFragmentBuildersModule_BindAddPhotoFragment {
  /**
   * Private constructor: the class only groups the nested types.
   */
  private SnapchatSignUpActivityFragmentBuildersModule_BindAddPhotoFragment() {}

  @Subcomponent
  public interface SnapchatSignUpAddPhotoSubcomponent extends AndroidInjector<AddPhotoFragment> {
    @Subcomponent.Builder
    abstract class SnapchatSignUpAddPhotoSubcomponentBuilder extends AndroidInjector.Builder<AddPhotoFragment> {
    }
  }
}
