/*
 * Declares a Dagger subcomponent that injects a RateFeedbackDialogFragment through
 * AndroidInjector; the nested builder is how Dagger creates it.
 */
package cool.f3.di;

import cool.f3.ui.rate.RateFeedbackDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindFeedbackDialogFragmnent {
  /**
   * Private constructor: the class serves only as a holder for the nested types.
   */
  private MainActivityFragmentBuildersModule_BindFeedbackDialogFragmnent() {}

  @Subcomponent
  public interface FeedbackDialogSubcomponent extends AndroidInjector<RateFeedbackDialogFragment> {
    @Subcomponent.Builder
    abstract class FeedbackDialogSubcomponentBuilder extends AndroidInjector.Builder<RateFeedbackDialogFragment> {
    }
  }
}
