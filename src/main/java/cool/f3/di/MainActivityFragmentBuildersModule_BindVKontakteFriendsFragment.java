/*
 * Declares a Dagger subcomponent that injects VKontakteFriendsFragment, along with the builder
 * Dagger uses to create it for each fragment instance.
 */
package cool.f3.di;

import cool.f3.ui.search.vkontakte.friends.VKontakteFriendsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindVKontakteFriendsFragment {
    /**
     * The constructor is private because the class is only a holder for this type.
     */
    private MainActivityFragmentBuildersModule_BindVKontakteFriendsFragment() {
    }

    @Subcomponent
    public interface VKontakteFriendsFragmentSubcomponent extends AndroidInjector<VKontakteFriendsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VKontakteFriendsFragment> {
        }
    }
}
