/*
 * Shows search results between header and footer rows and builds holders by view type. Type 0 is a
 * track, -1 is the clear row and -2 is a section header; any other type throws. Taps on a track
 * pass that track to the listener, and taps on the clear row pass null. The selection is kept as a
 * track id and is compared against each row only at bind time.
 */
package cool.f3.ui.profile.me.spotify.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import cool.app.R
import app.ui.binding.NoSongItemBinding
import app.ui.binding.SpotifyTrackItemBinding
import cool.app.db.entities.SpotifyTrack2
import cool.f3.ui.common.recycler.HeaderFooterAdapter
import transformations.RoundedTransformation

class SearchSongsAdapter(
    private val inflater: LayoutInflater,
    private val picasso: Picasso,
    resources: Resources
) : HeaderFooterAdapter<SpotifyTrack2>() {

    interface SongSelectionListener {
        fun onSongSelected(song: SpotifyTrack2?)
    }


    /**
     * Holders read this at tap time, so a null listener makes taps do nothing.
     */
    var listener: SongSelectionListener? = null
    /**
     * Null means the clear row is checked and no track row is.
     */
    var selectedTrackId: String? = null

    /**
     * Built once and shared by every song holder, using the album-corner radius from resources.
     */
    private val transformation = RoundedTransformation(
        resources.getDimensionPixelSize(R.dimen.spotify_album_image_corner_radius),
        0
    )

    class SectionHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun areItemsTheSame(oldItem: SpotifyTrack2, newItem: SpotifyTrack2): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Only ids are compared, so two tracks with the same id count as unchanged contents.
     */
    override fun areContentsTheSame(oldItem: SpotifyTrack2, newItem: SpotifyTrack2): Boolean {
        return oldItem.id == newItem.id
    }

    override fun onBindSpecial(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ClearItemViewHolder -> holder.setCheckboxVisible(selectedTrackId == null)
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: SpotifyTrack2) {
        when (holder) {
            is SongViewHolder -> holder.bindSelection(item, selectedTrackId == item.id)
        }
    }

    fun setPlaceholderVisible(value: Boolean) {
        // Passing true hides both the header and the footer; passing false shows them.
        setHeaderVisible(!value)
        setFooterVisible(!value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        return when (itemViewType) {
            // track item
            0 -> SongViewHolder(
                SpotifyTrackItemBinding.inflate(inflater, parent, false),
                picasso,
                transformation
            ) { track ->
                listener?.onSongSelected(track)
            }

            // section header
            -2 -> SectionHeaderViewHolder(
                inflater.inflate(
                    R.layout.list_item_songs_section,
                    parent,
                    false
                )
            )

            // "no song" item that clears the selection
            -1 -> ClearItemViewHolder(NoSongItemBinding.inflate(inflater, parent, false)) {
                listener?.onSongSelected(null)
            }

            else -> throw IllegalArgumentException("Unknown type")
        }
    }
}
