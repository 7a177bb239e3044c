/*
 * Dagger module declaring a subcomponent that acts as AndroidInjector for NotificationsFragment,
 * with a private constructor that prevents instantiating the module.
 */
package cool.f3.di;

import dagger.Subcomponent;

import notifications.NotificationsFragment;

@dagger.Module
public abstract class MainActivityFragmentBuildersModule_BindNotificationsFragment {
  private MainActivityFragmentBuildersModule_BindNotificationsFragment() {
  }

  @Subcomponent
  public interface NotificationsFragmentSubcomponent extends dagger.android.AndroidInjector<NotificationsFragment> {
  }
}
