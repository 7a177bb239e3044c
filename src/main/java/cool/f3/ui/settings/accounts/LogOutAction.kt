/*
 * Function object that logs the user out through Facebook's shared LoginManager instance.
 */
package cool.f3.ui.settings.accounts

import com.facebook.login.LoginManager

internal object LogOutAction: () -> Unit {
    override fun invoke() = LoginManager.getInstance().logOut()
}
