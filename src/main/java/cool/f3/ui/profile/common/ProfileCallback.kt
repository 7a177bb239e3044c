/*
 * Single callback that reports a profile change together with its theme, which may be null.
 */
package cool.f3.ui.profile.common

import cool.app.db.entities.Theme

interface ProfileCallback {
    fun onProfileChanged(theme: Theme?)
}
