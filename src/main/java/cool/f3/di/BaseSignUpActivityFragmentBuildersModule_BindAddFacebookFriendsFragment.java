/*
 * Dagger module with a subcomponent whose inject method fills the @Inject members of the imported
 * add-friends fragment, with a private constructor that blocks instantiation.
 */
package cool.f3.di;

import dagger.Subcomponent;

import addfacebookfriends.AddFacebookFriendsFragment;

@dagger.Module
public abstract class BaseSignUpActivityFragmentBuildersModule_BindAddFacebookFriendsFragment {
  private BaseSignUpActivityFragmentBuildersModule_BindAddFacebookFriendsFragment() {
  }

  @Subcomponent
  public interface BaseAddFacebookFriendsFragmentSubcomponent extends dagger.android.AndroidInjector<AddFacebookFriendsFragment> {
  }
}
