/*
 * Passes a tapped username to whoever handles profile navigation.
 */
package cool.f3.ui.profile.common.adapter

interface ProfileUsernameCallback {
    fun onUsernameClicked(username: String)
}
