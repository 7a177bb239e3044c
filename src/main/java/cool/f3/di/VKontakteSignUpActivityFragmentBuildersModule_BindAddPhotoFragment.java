/*
 * Declares a Dagger subcomponent that injects an AddPhotoFragment through AndroidInjector; it is
 * distinct from the other AddPhotoFragment subcomponent types in this package.
 */
package cool.f3.di;

import cool.f3.ui.signup.common.addphoto.AddPhotoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class VKontakteSignUpActivityFragmentBuildersModule_BindAddPhotoFragment {
  /**
   * Private constructor: the outer class only holds the nested types.
   */
  private VKontakteSignUpActivityFragmentBuildersModule_BindAddPhotoFragment() {}

  @Subcomponent
  public interface VKontakteSignUpAddPhotoSubcomponent extends AndroidInjector<AddPhotoFragment> {
    @Subcomponent.Builder
    abstract class VKontakteSignUpAddPhotoSubcomponentBuilder extends AndroidInjector.Builder<AddPhotoFragment> {
    }
  }
}
