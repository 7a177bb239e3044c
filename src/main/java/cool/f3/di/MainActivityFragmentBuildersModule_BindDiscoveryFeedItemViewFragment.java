/*
 * Declares a Dagger subcomponent that injects DiscoveryFeedItemViewFragment, along with the
 * builder Dagger uses to create it for each fragment instance.
 */
package cool.f3.di;

import cool.f3.ui.answer.feed.item.discovery.DiscoveryFeedItemViewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindDiscoveryFeedItemViewFragment {
    /**
     * The constructor is private because the class is only a holder for the nested type.
     */
    private MainActivityFragmentBuildersModule_BindDiscoveryFeedItemViewFragment() {
    }

    @Subcomponent
    public interface DiscoveryFeedItemViewFragmentSubcomponent extends AndroidInjector<DiscoveryFeedItemViewFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DiscoveryFeedItemViewFragment> {}
    }
}
