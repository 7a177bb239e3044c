/*
 * Declares a Dagger subcomponent that injects ConnectVKontakteFragment, along with the builder
 * Dagger uses to create it for each fragment instance.
 */
package cool.f3.di;

import cool.f3.ui.signup.common.connect.vkontakte.ConnectVKontakteFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class SnapchatSignUpActivityFragmentBuildersModule_BindConnectVKontakteFragment {
    /**
     * The constructor is private because the class is only a holder for the nested type.
     */
    private SnapchatSignUpActivityFragmentBuildersModule_BindConnectVKontakteFragment() {
    }

    @Subcomponent
    public interface ConnectVKontakteFragmentSubcomponent extends AndroidInjector<ConnectVKontakteFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConnectVKontakteFragment> {
        }
    }
}
