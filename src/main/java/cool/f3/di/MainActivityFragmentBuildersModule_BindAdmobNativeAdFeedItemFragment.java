/*
 * Dagger module declaring a subcomponent that injects members into the imported native-ad feed
 * item fragment, with a private constructor that keeps the module from being instantiated.
 */
package cool.f3.di;

import dagger.Subcomponent;

import cool.f3.ui.common.ads.AdmobNativeAdFeedItemFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindAdmobNativeAdFeedItemFragment {
  private MainActivityFragmentBuildersModule_BindAdmobNativeAdFeedItemFragment() {
  }

  @Subcomponent
  public interface AdmobNativeAdFeedItemFragmentSubcomponent extends dagger.android.AndroidInjector<AdmobNativeAdFeedItemFragment> {
  }
}
