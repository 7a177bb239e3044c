package cool.f3.di

import cool.app.ui.signup.common.terms.AdProvidersFragment
import cool.app.ui.signup.common.terms.TermsFragment
import cool.f3.ui.profile.edit.bio.EditBioFragment
import cool.f3.ui.profile.me.complete.CompleteYourProfileFragment
import cool.f3.ui.profile.me.spotify.SearchSongsFragment
import cool.f3.ui.signup.common.age.AgeAndGenderFragment
import cool.f3.ui.signup.common.age.AgeFragment
import cool.f3.ui.signup.common.profile.CompleteProfileFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injectors of the screens every sign-up activity hosts; the sign-up fragment modules below extend it.
 */
@Module
abstract class BaseSignUpActivityFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun bindTermsFragment(): TermsFragment

    @ContributesAndroidInjector
    abstract fun bindAdProvidersFragment(): AdProvidersFragment

    @ContributesAndroidInjector
    abstract fun bindAgeAndGenderFragment(): AgeAndGenderFragment

    @ContributesAndroidInjector
    abstract fun bindCompleteYourProfileFragment(): CompleteYourProfileFragment

    @ContributesAndroidInjector
    abstract fun bindEditBioFragment(): EditBioFragment

    @ContributesAndroidInjector
    abstract fun bindSearchSongsFragment(): SearchSongsFragment

    // The steps of the older sign-up base: no step of this version opens them.
    @ContributesAndroidInjector
    abstract fun bindAgeFragment(): AgeFragment

    @ContributesAndroidInjector
    abstract fun bindCompleteProfileFragment(): CompleteProfileFragment
}
