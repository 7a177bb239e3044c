/*
 * Declares a Dagger subcomponent whose AndroidInjector fills the injected members of a
 * TwitterFriendsFragment.
 */
package cool.f3.di;

import cool.f3.ui.search.twitter.friends.TwitterFriendsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class MainActivityFragmentBuildersModule_BindTwiterFriendsFragment {
  private MainActivityFragmentBuildersModule_BindTwiterFriendsFragment() {}

  @Subcomponent
  public interface TwitterFriendsSubcomponent extends AndroidInjector<TwitterFriendsFragment> {
    /**
     * Empty because AndroidInjector.Builder already supplies the seed and build steps that Dagger
     * generates.
     */
    @Subcomponent.Builder
    abstract class TwitterFriendsSubcomponentBuilder extends AndroidInjector.Builder<TwitterFriendsFragment> {
    }
  }
}
