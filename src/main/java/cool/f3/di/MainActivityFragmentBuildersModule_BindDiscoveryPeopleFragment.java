/*
 * Declares a Dagger subcomponent that injects DiscoveryPeopleFragment, along with the builder
 * Dagger uses to create it for each fragment instance.
 */
package cool.f3.di;

import cool.f3.ui.discovery.DiscoveryPeopleFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindDiscoveryPeopleFragment {
    /**
     * The constructor is private because the class is only a holder for this type.
     */
    private MainActivityFragmentBuildersModule_BindDiscoveryPeopleFragment() {
    }

    @Subcomponent
    public interface DiscoveryPeopleFragmentSubcomponent extends AndroidInjector<DiscoveryPeopleFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DiscoveryPeopleFragment> {
        }
    }
}
