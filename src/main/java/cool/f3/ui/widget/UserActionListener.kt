package cool.f3.ui.widget

import cool.app.db.entities.Theme

/**
 * Both methods default to no-ops, so implementers override only the callbacks they need.
 */
interface UserActionListener {

    fun onDismiss() {}

    /**
     * @param userId id of the user
     */
    fun onUserInfo(userId: String, theme: Theme?) {}

}
