/*
 * Dagger module holding a subcomponent whose inject method fills the @Inject members of
 * PersonalFeedFragment. The module's constructor is private.
 */
package cool.f3.di;

import dagger.Subcomponent;

import personalfeed.PersonalFeedFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindPersonalFeedFragment {
  private MainActivityFragmentBuildersModule_BindPersonalFeedFragment() {
  }

  @Subcomponent
  public interface PersonalFeedFragmentSubcomponent extends dagger.android.AndroidInjector<PersonalFeedFragment> {
  }
}
