/*
 * Supplies the Dagger bindings for the email sign-up activity: an EmailSignUpNavigator over the
 * activity that places steps in R.id.fragment_container, that same navigator as FragmentNavigator,
 * and one activity-scoped holder that starts with an empty name, a null date and the
 * EmailRegisterInfo defaults.
 */
package cool.f3.ui.signup.email

import cool.app.FilterRelay
import cool.app.R
import cool.f3.di.ActivityScope
import cool.f3.ui.common.FragmentNavigator
import cool.f3.ui.signup.common.SignUpNavigationController
import dagger.Module
import dagger.Provides
import app.signup.email.EmailSignUpNavigator

@Module
class EmailSignUpActivityModule {

    @Provides
    fun provideSignUpController(emailSignUpActivity: EmailSignUpActivity): SignUpNavigationController {
        return EmailSignUpNavigator(emailSignUpActivity, R.id.fragment_container)
    }

    /**
     * Neither this provider nor the controller provider is scoped, so each injection of either
     * type builds a new EmailSignUpNavigator.
     */
    @Provides fun provideBaseController(controller: SignUpNavigationController): FragmentNavigator {
        return controller
    }

    /**
     * One holder per activity: the activity and its steps read and write the same details.
     */
    @Provides @ActivityScope
    fun provideRegisterInfoHolder(): FilterRelay<EmailRegisterInfo> = FilterRelay(EmailRegisterInfo(name = "", date = null))
}
