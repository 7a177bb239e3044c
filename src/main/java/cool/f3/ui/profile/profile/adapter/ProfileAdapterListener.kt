/*
 * Defines the callbacks the profile adapter forwards, combining the profile item, Spotify and
 * zodiac click callbacks with access to the hosting RecyclerView and an edit-profile action.
 */
package cool.f3.ui.profile.profile.adapter

import androidx.recyclerview.widget.RecyclerView
import cool.f3.ui.profile.common.adapter.ProfileItemCallbacks
import cool.f3.ui.profile.common.spotify.SpotifyCallbacks
import cool.app.ui.zodiac.ZodiacSignViewHolder

interface ProfileAdapterListener : ProfileItemCallbacks, SpotifyCallbacks, ZodiacSignViewHolder.ZodiacClickListener {

    fun getRecyclerView(): RecyclerView?

    fun onEditProfile()
}
