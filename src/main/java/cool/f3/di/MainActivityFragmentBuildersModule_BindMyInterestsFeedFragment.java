/*
 * Dagger module declaring a subcomponent whose inject method supplies the @Inject members of
 * MyInterestsFeedFragment. The module's constructor is private.
 */
package cool.f3.di;

import dagger.Subcomponent;

import interests.MyInterestsFeedFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindMyInterestsFeedFragment {
  private MainActivityFragmentBuildersModule_BindMyInterestsFeedFragment() {
  }

  @Subcomponent
  public interface MyInterestsFeedFragmentSubcomponent extends dagger.android.AndroidInjector<MyInterestsFeedFragment> {
  }
}
