package cool.f3.di

import cool.f3.ui.signup.common.profile.pictures.ProfilePicturesFragment
import cool.f3.ui.signup.common.username.UsernameFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Extends the base sign-up module; adds the username step, which needs the social sign-up's info.
 */
@Module
abstract class VKontakteSignUpActivityFragmentBuildersModule : BaseSignUpActivityFragmentBuildersModule() {

    @ContributesAndroidInjector
    abstract fun bindUsernameFragment(): UsernameFragment

    // The photo step of the older sign-up base: no step of this version opens it.
    @ContributesAndroidInjector
    abstract fun bindProfilePhotosFragment(): ProfilePicturesFragment
}
