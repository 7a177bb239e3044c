/*
 * Declares a Dagger module with one AndroidInjector subcomponent, which Dagger's Android support
 * uses to inject members into a ProfilePicturesFragment instance.
 */
package cool.f3.di;

import cool.f3.ui.signup.common.profile.pictures.ProfilePicturesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class VKontakteSignUpActivityFragmentBuildersModule_BindProfilePhotosFragment {
    private VKontakteSignUpActivityFragmentBuildersModule_BindProfilePhotosFragment() {}

    @Subcomponent
    public interface ProfilePicturesFragmentSubcomponent extends AndroidInjector<ProfilePicturesFragment> {
        /**
         * The factory takes the fragment instance and returns an injector bound to that instance.
         */
        @Subcomponent.Factory
        interface ProfilePicturesFragmentSubcomponentFactory extends AndroidInjector.Factory<ProfilePicturesFragment> { }
    }
}
