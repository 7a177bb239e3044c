/*
 * Declares a Dagger subcomponent that injects ProfileLocationEditFragment, along with the builder
 * Dagger uses to create it for each fragment instance.
 */
package cool.f3.di;

import cool.f3.ui.profile.location.ProfileLocationEditFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindProfileLocationEditFragment {
    /**
     * The constructor is private because the class is only a holder for the nested type.
     */
    private MainActivityFragmentBuildersModule_BindProfileLocationEditFragment() {
    }

    @Subcomponent
    public interface ProfileLocationEditFragmentSubcomponent extends AndroidInjector<ProfileLocationEditFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProfileLocationEditFragment> {
        }
    }
}
