/*
 * Declares a Dagger subcomponent that injects AddVKontakteFriendsFragment, along with the builder
 * Dagger uses to create it for each fragment instance.
 */
package cool.f3.di;

import cool.f3.ui.signup.vkontakte.addfriends.AddVKontakteFriendsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class EmailSignUpActivityFragmentBuildersModule_BindAddVKontakteFriendsFragment {
    /**
     * The constructor is private because the class is only a holder for the nested subcomponent.
     */
    private EmailSignUpActivityFragmentBuildersModule_BindAddVKontakteFriendsFragment() {
    }

    @Subcomponent
    public interface AddVKontakteFriendsFragmentSubcomponent extends AndroidInjector<AddVKontakteFriendsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddVKontakteFriendsFragment> {
        }
    }
}
