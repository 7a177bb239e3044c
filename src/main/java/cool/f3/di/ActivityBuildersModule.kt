/*
 * Declares one injector per activity for dagger-android. Each @ContributesAndroidInjector method
 * generates a subcomponent of AppComponent that holds the listed modules. An activity's injection
 * finds its injector by the activity's exact class. The second module in each entry holds fragment
 * injectors, so those fragment subcomponents are children of the activity's subcomponent and can
 * use its bindings.
 */
package cool.f3.di

import cool.f3.ui.signup.email.EmailSignUpActivity
import cool.f3.ui.signup.email.EmailSignUpActivityModule
import cool.f3.ui.signup.facebook.FacebookSignUpActivity
import cool.f3.ui.signup.facebook.FacebookSignUpActivityModule
import cool.f3.ui.signup.google.GoogleSignUpActivity
import cool.f3.ui.signup.google.GoogleSignUpActivityModule
import cool.f3.ui.signup.huawei.HuaweiSignUpActivity
import cool.f3.ui.signup.snapchat.SnapchatSignUpActivity
import cool.f3.ui.signup.snapchat.SnapchatSignUpActivityModule
import cool.f3.ui.signup.twitter.TwitterSignUpActivity
import cool.f3.ui.signup.twitter.TwitterSignUpActivityModule
import cool.f3.ui.signup.huawei.HuaweiSignUpActivityModule
import cool.f3.ui.signup.vkontakte.VKontakteSignUpActivity
import cool.f3.ui.signup.vkontakte.VKontakteSignUpActivityModule
import cool.main.ui.MainActivity
import cool.main.ui.MainActivityModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The activities' injectors: each one a subcomponent with the activity's own modules.
 */
@Module
abstract class ActivityBuildersModule {

    /**
     * Fragments hosted by MainActivity can inject bindings from MainActivityModule as well as
     * everything AppComponent binds.
     */
    @ContributesAndroidInjector(modules = [MainActivityModule::class, MainActivityFragmentBuildersModule::class])
    abstract fun bindMainActivity(): MainActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [EmailSignUpActivityModule::class, EmailSignUpActivityFragmentBuildersModule::class])
    abstract fun bindEmailSignUpActivity(): EmailSignUpActivity

    /**
     * Each sign-up activity pairs its activity module with its own fragment module. A fragment
     * listed for several activities gets a separate injector under each, and each one draws on
     * that activity's bindings.
     */
    @ContributesAndroidInjector(modules = [GoogleSignUpActivityModule::class, GoogleSignUpActivityFragmentBuildersModule::class])
    abstract fun bindGoogleSignUpActivity(): GoogleSignUpActivity

    @ContributesAndroidInjector(modules = [HuaweiSignUpActivityModule::class, HuaweiSignUpActivityFragmentBuildersModule::class])
    abstract fun bindHuaweiSignUpActivity(): HuaweiSignUpActivity

    @ContributesAndroidInjector(modules = [VKontakteSignUpActivityModule::class, VKontakteSignUpActivityFragmentBuildersModule::class])
    abstract fun bindVKontakteSignUpActivity(): VKontakteSignUpActivity

    @ContributesAndroidInjector(modules = [FacebookSignUpActivityModule::class, FacebookSignUpActivityFragmentBuildersModule::class])
    abstract fun bindFacebookSignUpActivity(): FacebookSignUpActivity

    @ContributesAndroidInjector(modules = [TwitterSignUpActivityModule::class, TwitterSignUpActivityFragmentBuildersModule::class])
    abstract fun bindTwitterSignUpActivity(): TwitterSignUpActivity

    @ContributesAndroidInjector(modules = [SnapchatSignUpActivityModule::class, SnapchatSignUpActivityFragmentBuildersModule::class])
    abstract fun bindSnapchatSignUpActivity(): SnapchatSignUpActivity
}
