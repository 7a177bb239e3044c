/*
 * Feeds a grid-shaped profile list: a profile header followed by answer highlights, where null
 * entries become empty placeholder slots. Each slot's column, worked out from its data position
 * and span, picks its corner rounding: a Picasso transformation for photo rows and a gravity for
 * placeholders, both mirrored for right-to-left layouts. The adapter also serves as the header's
 * callback object and passes header events on to the listener set from outside. Because the header
 * talks to the adapter rather than the listener, the listener can be assigned after the header
 * exists.
 */
package cool.f3.ui.profile.me.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

import cool.app.R
import cool.app.db.entities.InterestGroup2
import cool.app.db.entities.SpotifyTrack2
import cool.app.db.entities.Theme
import cool.app.db.pojo.AnswerHighlight
import cool.f3.ui.common.recycler.HeaderAdapter
import cool.f3.ui.profile.common.ProfileCallback
import cool.f3.ui.profile.common.adapter.AnswerPhotoViewHolder
import cool.f3.ui.profile.common.adapter.ProfileUsernameCallback
import cool.f3.ui.profile.me.MeProfileModel

import app.ui.binding.HighlightEmptyBinding
import app.ui.binding.HighlightItemBinding
import app.ui.binding.MyProfileItemBinding

import transform.RoundedCornersTransformationV2

import java.util.Locale

internal class ProfileMeAdapter(
        private val inflater: LayoutInflater,
        private val span: Int,
        private val picassoForAvatars: Picasso,
        private val picassoForPhotos: Picasso,
        private val picassoForBackgroundImages: Picasso
) : HeaderAdapter<AnswerHighlight, AnswerPhotoViewHolder, MeProfileViewHolder>(), ProfileMeAdapterListener {

    private val isLtr = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR
    private val cornerRadius = this.inflater.context.resources.getDimensionPixelSize(R.dimen.highlight_corner_radius)
    /**
     * transformationFor swaps the two edge transforms under right-to-left layouts, so the LTR
     * first column and the RTL last column share leftEdgeTransform.
     */
    private val leftEdgeTransform = RoundedCornersTransformationV2(0, 0, 0, 0, cornerRadius, 0, cornerRadius)
    private val fullWidthTransform = RoundedCornersTransformationV2(cornerRadius)
    private val rightEdgeTransform = RoundedCornersTransformationV2(0, 0, 0, cornerRadius, 0, cornerRadius, 0)

    /**
     * With span 3, data positions 0, 3 and 6 give START, 2, 5 and 8 give END, and 4 gives CENTER.
     * With span 1, every position counts as first column and gets START.
     */
    private fun gravityFor(position: Int): Int = when {
        isFirstColumn(position) -> Gravity.START
        isLastColumn(position) -> Gravity.END
        else -> Gravity.CENTER
    }

    private fun transformationFor(position: Int): Transformation = when {
        isFirstColumn(position) -> if (isLtr) leftEdgeTransform else rightEdgeTransform
        isLastColumn(position) -> if (isLtr) rightEdgeTransform else leftEdgeTransform
        else -> fullWidthTransform
    }

    /**
     * For non-negative positions this matches position % span == 0; span must be non-zero, or the
     * modulo throws.
     */
    private fun isFirstColumn(position: Int): Boolean {
        return position == 0 || (position >= span && position % span == 0)
    }

    /**
     * True for positions span-1, 2*span-1 and so on. When a position is both first and last,
     * callers check first column before this.
     */
    private fun isLastColumn(position: Int): Boolean {
        return (position + 1) % span == 0
    }

    /**
     * Setting the model rebinds every row, so the header shows the new profile and placeholders
     * pick up its theme.
     */
    var profileProvider: MeProfileModel? = null
        set(value) {
            field = value

            notifyDataSetChanged()
        }
    var listener: ProfileMeAdapterListener? = null
    var usernameClickListener: ProfileUsernameCallback? = null

    /**
     * Leaves the header unchanged while no model is set.
     */
    override fun bindHeader(viewHolder: MeProfileViewHolder) {
        profileProvider?.also(viewHolder::bind)
    }

    override fun createSpecialViewHolder(parent: ViewGroup): MeProfileViewHolder {
        val binding = MyProfileItemBinding.inflate(inflater, parent, false)

        // Passes this adapter as the header's callbacks, so header events go through the overrides
        // below to listener.
        return MeProfileViewHolder(binding, picassoForAvatars, picassoForPhotos, this)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // VIEW_TYPE_ITEM builds a photo holder; every other non-header type, including
        // VIEW_TYPE_EMPTY_ITEM, gets a placeholder.
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = HighlightItemBinding.inflate(inflater, parent, false)

            AnswerPhotoViewHolder(
                    binding,
                    R.drawable.ic_placeholder_highlight,
                    cornerRadius.toFloat(),
                    picassoForPhotos,
                    picassoForBackgroundImages
            ) { username -> usernameClickListener?.onUsernameClicked(username) }
        } else {
            ProfileHighlightViewHolder(HighlightEmptyBinding.inflate(inflater, parent, false))
        }
    }

    override fun areItemsTheSame(oldItem: AnswerHighlight?, newItem: AnswerHighlight?): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: AnswerHighlight?, newItem: AnswerHighlight?): Boolean {
        return oldItem?.id == newItem?.id
    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, item: AnswerHighlight) {
    }

    override fun getItemViewType(position: Int): Int {
        // The data index is position minus the header offset. items must be non-null here, or the
        // !! throws.
        var viewType = super.getItemViewType(position)
        if (viewType != VIEW_TYPE_SPECIAL) {
            // Missing highlights are shown as empty placeholders
            if (items!![position - offset] == null) {
                viewType = VIEW_TYPE_EMPTY_ITEM
            }
        }

        return viewType
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        if (vh is ProfileCallback) {
            // Runs before the header/item split, for any holder that accepts theme updates. It
            // uses the listener's highlight theme, falls back to the model's theme, and passes
            // null when both are absent.
            vh.onProfileChanged((highlight ?: profileProvider?.theme))
        }

        if (isSpecialPosition(position)) {
            bindHeader(vh as MeProfileViewHolder)
        } else {
            val dataPosition = toDataPosition(position)
            val highlight = items?.get(dataPosition)
            if (highlight != null) {
                // The transform is chosen from the data position, not the adapter position, so the
                // header does not shift the column count.
                val transform = transformationFor(dataPosition)
                when (vh) {
                    is AnswerPhotoViewHolder -> vh.bind(highlight, transform)
                }
            } else {
                // Null entries only set the placeholder's corners; the tint was already applied
                // above.
                when (vh) {
                    is ProfileHighlightViewHolder -> {
                        vh.applyGravity(gravityFor(dataPosition))
                    }
                }
            }
        }
    }

    /**
     * This override and the ones below hand the event to listener and do nothing while listener is
     * null.
     */
    override fun onFollowersClick() {
        listener?.onFollowersClick()
    }

    override fun onFollowingClick() {
        listener?.onFollowingClick()
    }

    override val highlight: Theme?
        get() = listener?.highlight

    override fun onHighlightClicked() {
        listener?.onHighlightClicked()
    }

    override fun onHighlightRefresh() {
        listener?.onHighlightRefresh()
    }

    override fun onIdClick(id: Long) {
        listener?.onIdClick(id)
    }

    override fun onLinkedInClick(username: String) {
        listener?.onLinkedInClick(username)
    }

    override fun onProfileRefresh() {
        listener?.onProfileRefresh()
    }

    override fun onSpotifyClick(username: String) {
        listener?.onSpotifyClick(username)
    }

    override fun onTwitterClick(username: String) {
        listener?.onTwitterClick(username)
    }

    override fun onWebsiteClick(username: String) {
        listener?.onWebsiteClick(username)
    }

    override fun onAvatarClick() {
        listener?.onAvatarClick()
    }

    override fun onPause2() {
        listener?.onPause2()
    }

    override fun onPlay(track: SpotifyTrack2) {
        listener?.onPlay(track)
    }

    override fun onPlayFullSong(track: SpotifyTrack2) {
    }

    override fun onChangeSong() {
        listener?.onChangeSong()
    }

    /**
     * Reports not following when no listener is set.
     */
    override fun isFollowing(): Boolean {
        return listener?.isFollowing() ?: false
    }

    override fun onFollowClicked() {
        listener?.onFollowClicked()
    }

    override fun onInterestClicked(interest: InterestGroup2) {
        listener?.onInterestClicked(interest)
    }

    companion object {
        private const val VIEW_TYPE_SPECIAL = -1
        private const val VIEW_TYPE_ITEM = -2
        private const val VIEW_TYPE_EMPTY_ITEM = 2
    }
}
