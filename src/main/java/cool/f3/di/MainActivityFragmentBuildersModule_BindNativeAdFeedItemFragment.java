/*
 * Declares a Dagger subcomponent that injects MopubNativeAdFeedItemFragment, along with the
 * builder Dagger uses to create it for each fragment instance.
 */
package cool.f3.di;

import cool.f3.ui.common.ads.MopubNativeAdFeedItemFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindNativeAdFeedItemFragment {
    /**
     * The constructor is private because the class is only a holder for this type.
     */
    private MainActivityFragmentBuildersModule_BindNativeAdFeedItemFragment() {
    }

    @Subcomponent
    public interface MopubNativeAdFeedItemFragmentSubcomponent extends AndroidInjector<MopubNativeAdFeedItemFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MopubNativeAdFeedItemFragment> {
        }
    }
}
