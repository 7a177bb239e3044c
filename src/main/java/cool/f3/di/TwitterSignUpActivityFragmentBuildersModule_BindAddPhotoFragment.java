/*
 * Declares a Dagger subcomponent that injects an AddPhotoFragment through AndroidInjector, created
 * by its nested builder.
 */
package cool.f3.di;

import cool.f3.ui.signup.common.addphoto.AddPhotoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class TwitterSignUpActivityFragmentBuildersModule_BindAddPhotoFragment {
  private TwitterSignUpActivityFragmentBuildersModule_BindAddPhotoFragment() {}

  @Subcomponent
  public interface TwitterSignUpAddPhotoSubcomponent extends AndroidInjector<AddPhotoFragment> {
    /**
     * Empty because AndroidInjector.Builder supplies the seed and build steps that Dagger
     * implements.
     */
    @Subcomponent.Builder
    abstract class TwitterSignUpAddPhotoSubcomponentBuilder extends AndroidInjector.Builder<AddPhotoFragment> {
    }
  }
}
