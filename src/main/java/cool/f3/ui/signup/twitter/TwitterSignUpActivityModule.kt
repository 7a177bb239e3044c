/*
 * Builds the Twitter sign-up activity's graph: a sign-up info holder seeded from the named
 * in-memory OAuth token and secret, and a fragment navigation controller that also serves as the
 * navigator. No provider is scoped, so each request builds a new object. The token and secret are
 * read when the holder is provided, so they must be set before the activity is injected.
 */
package cool.f3.ui.signup.twitter

import android.view.LayoutInflater
import cool.app.InMemory
import cool.app.R
import cool.f3.ui.common.FragmentNavigator
import cool.f3.ui.signup.common.SocialSignUpInfo
import dagger.Module
import dagger.Provides
import navigation.FragmentSignUpNavigationController
import cool.f3.ui.signup.common.SignUpNavigationController
import javax.inject.Named

@Module
class TwitterSignUpActivityModule {

    /**
     * The birth date stays unset until setDate replaces it.
     */
    @Provides
    fun provideRegisterInfo(
        @Named("twitterOAuthToken") twitterOAuthToken: InMemory<String>,
        @Named("twitterOAuthSecret") twitterOAuthSecret: InMemory<String>
    ) = InMemory<SocialSignUpInfo>(
        TwitterRegisterInfo(
            twitterOAuthToken.get(),
            twitterOAuthSecret.get(),
            date = null
        )
    )

    /**
     * Steps are placed in R.id.fragment_container of the injected activity.
     */
    @Provides
    fun provideSignUpNavigationController(twitterSignUpActivity: TwitterSignUpActivity): SignUpNavigationController =
        FragmentSignUpNavigationController(twitterSignUpActivity, R.id.fragment_container)

    /**
     * Returns the controller passed in. Being unscoped, it is a different instance from one
     * injected elsewhere.
     */
    @Provides
    fun provideFragmentNavigator(controller: SignUpNavigationController): FragmentNavigator = controller

    /**
     * Inflating from the activity gives views the activity's theme.
     */
    @Provides
    fun provideLayoutInflater(twitterSignUpActivity: TwitterSignUpActivity): LayoutInflater = LayoutInflater.from(twitterSignUpActivity)
}
