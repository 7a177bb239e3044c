/*
 * Binds one track row, with its title, album art loaded through Picasso with the shared rounded
 * transformation, and dimming for tracks without a preview. A tap on the row hands the currently
 * bound item to the click handler. bindSelection binds the row and then sets its checkbox.
 */
package cool.f3.ui.profile.me.spotify.adapter

import androidx.core.view.isVisible
import com.squareup.picasso.Picasso
import cool.app.R
import app.ui.binding.SpotifyTrackItemBinding
import cool.app.db.entities.SpotifyTrack2
import cool.f3.ui.common.recycler.ItemViewHolder
import cool.app.utils.StringUtils
import transformations.RoundedTransformation

class SongViewHolder(
    private val binding: SpotifyTrackItemBinding,
    private val picasso: Picasso,
    private val transformation: RoundedTransformation,
    clickHanlder: (SpotifyTrack2) -> Unit
) : ItemViewHolder<SpotifyTrack2>(binding.root) {
    init {
        itemView.setOnClickListener {
            // Reads the item when the tap happens, so after recycling the tap passes the item
            // bound last.
            clickHanlder(item)
        }
    }

    override fun bind(item: SpotifyTrack2) {
        super.bind(item)

        with(binding) {
            // Cancels a pending load on this reused view so an earlier row's image cannot land
            // here.
            picasso.cancelRequest(imgAlbum)

            textTitle.text = item.formatArtistTitle(itemView.context)

            picasso.load(StringUtils.prepareImageUrl(item.albumImage))
                .placeholder(R.drawable.ic_placeholder_10)
                .fit()
                .centerCrop()
                .transform(transformation)
                .into(imgAlbum)

            // At 0.3 alpha the row is dimmed, marking a track without a preview, which the
            // fragment refuses on selection.
            itemView.alpha = if (item.isPreviewMissing) 0.3f else 1f
        }
    }

    fun bindSelection(item: SpotifyTrack2, isSelected: Boolean) {
        bind(item)
        binding.checkbox.isVisible = isSelected
    }
}
