/*
 * Adds an injector for ConnectVKontakteFragment to the base sign-up module, so the sign-up
 * activity that installs this module can inject the VKontakte connect step.
 */
package cool.f3.di;

import cool.f3.ui.signup.common.connect.vkontakte.ConnectVKontakteFragment;
import dagger.android.ContributesAndroidInjector;

/**
 * @see BaseSignUpActivityFragmentBuildersModule
 */
@dagger.Module
public abstract class TwitterSignUpActivityFragmentBuildersModule
    extends BaseSignUpActivityFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract ConnectVKontakteFragment bindConnectVKontakteFragment();
}
