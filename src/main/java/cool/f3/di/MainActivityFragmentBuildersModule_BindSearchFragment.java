/*
 * Dagger module holding the AndroidInjector subcomponent for SearchFragment, with a private
 * constructor that prevents creating the module.
 */
package cool.f3.di;

import dagger.Subcomponent;

import search.SearchFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindSearchFragment {
  private MainActivityFragmentBuildersModule_BindSearchFragment() {
  }

  @Subcomponent
  public interface SearchFragmentSubcomponent extends dagger.android.AndroidInjector<SearchFragment> {
  }
}
