/*
 * Dagger module declaring a subcomponent whose inject method supplies the @Inject members of
 * SearchInterestsFragment. The module's constructor is private.
 */
package cool.f3.di;

import dagger.Subcomponent;

import interests.SearchInterestsFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindSearchInterestsFragment {
  private MainActivityFragmentBuildersModule_BindSearchInterestsFragment() {
  }

  @Subcomponent
  public interface SearchInterestsFragmentSubcomponent extends dagger.android.AndroidInjector<SearchInterestsFragment> {
  }
}
