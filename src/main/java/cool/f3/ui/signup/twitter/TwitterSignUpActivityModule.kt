package cool.f3.ui.signup.twitter

import android.view.LayoutInflater
import cool.f3.R
import cool.f3.ui.signup.common.Date
import cool.f3.ui.signup.common.OAuthRegisterInfo
import dagger.Module
import dagger.Provides
import navigation.FragmentSignUpNavigationController
import cool.f3.ui.signup.common.SignUpNavigationController
import util.Holder

/**
 * Token and secret are read once, when the info is provided; later changes to their holders do not
 * reach it.
 */
@Module
class TwitterSignUpActivityModule {

    /**
     * The date stays 0, 0, 0 until onDateSelected replaces it.
     */
    @Provides
    fun provideRegisterInfo(
        twitterOAuthToken: Holder<String>,
        twitterOAuthSecret: Holder<String>
    ) = Holder<OAuthRegisterInfo>(
        TwitterRegisterInfo(
            twitterOAuthToken.get(),
            twitterOAuthSecret.get(),
            date = Date(0, 0, 0)
        )
    )

    @Provides
    fun provideSignUpNavigationController(twitterSignUpActivity: TwitterSignUpActivity): SignUpNavigationController =
        FragmentSignUpNavigationController(twitterSignUpActivity, R.id.fragment_container)

    @Provides
    fun provideLayoutInflater(twitterSignUpActivity: TwitterSignUpActivity): LayoutInflater = LayoutInflater.from(twitterSignUpActivity)
}
