/*
 * Shows a bff profile in a RecyclerView as one special header row, bound from a BffProfileModel,
 * followed by answer highlights in a grid of spanCount columns. The header's view holder gets this
 * adapter as its listener, and each callback is passed on to the external listener. When that
 * listener is null, calls are dropped or return defaults. Highlight cells get rounded-corner
 * transformations picked from their column and the locale's layout direction. setProfileInfo and
 * setOwnProfile rebind only when the value actually changes.
 */
package cool.f3.ui.bff.profile.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import cool.app.InMemory
import cool.app.R
import cool.app.db.entities.InterestGroup2
import cool.app.db.entities.SpotifyTrack2
import cool.app.db.pojo.AnswerHighlight
import cool.f3.ui.bff.profile.common.BffProfileModel
import cool.f3.ui.common.recycler.HeaderAdapter
import cool.f3.ui.profile.common.adapter.AnswerPhotoViewHolder
import cool.f3.ui.profile.common.adapter.ProfileUsernameCallback
import cool.f3.ui.profile.me.adapter.ProfileHighlightViewHolder
import app.ui.binding.BffProfileHeaderBinding
import app.ui.binding.HighlightItemBinding
import transformations.RoundedCornersTransformationV2
import java.util.Locale

class BffProfileAdapter(
    private val inflater: LayoutInflater,
    private val spanCount: Int,
    private val picassoForAvatars: Picasso,
    private val picassoForProfilePhotos: Picasso,
    private val picassoForPhotos: Picasso,
    private val picassoForBackgroundImages: Picasso,
    private val bffPictureWidth: InMemory<Int>,
    private val bffPictureHeight: InMemory<Int>,
    private val currentUserAvatarUrl: Preference<String>
) : HeaderAdapter<AnswerHighlight, AnswerPhotoViewHolder, ProfileViewHolder>(), ProfileViewHolder.ProfileListener {
    interface Listener : ProfileViewHolder.ProfileListener, ProfileUsernameCallback

    var listener: Listener? = null

    private var profileInfo: BffProfileModel? = null
    private var isOwnProfile: Boolean = false

    /**
     * Direction is read once from the default locale when the adapter is built, so a later locale
     * change does not swap the edge transformations for this adapter.
     */
    private val isLtr = TextUtils.getLayoutDirectionFromLocale(
        Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR

    private val cornerRadius =
        inflater.context.resources.getDimensionPixelSize(R.dimen.highlight_corner_radius)

    /**
     * The three transformations are created once and shared by every highlight cell.
     */
    private val leftEdgeTransformation: Transformation = RoundedCornersTransformationV2(
        0, 0,
        0, 0,
        cornerRadius,
        0,
        cornerRadius
    )

    private val rightEdgeTransformation: Transformation = RoundedCornersTransformationV2(
        0,
        0, 0,
        cornerRadius,
        0,
        cornerRadius,
        0
    )

    private val fullWidthTransformation: Transformation = RoundedCornersTransformationV2(
        cornerRadius,
        0,
        0,
        0,
        0,
        0,
        0
    )

    /**
     * Data positions count from the first highlight. With spanCount 3, positions 0, 3 and 6 are
     * first-column and 2, 5 and 8 are last-column. With spanCount 1, every cell matches both tests
     * and the first-column branch wins.
     */
    private fun isFirstColumn(position: Int) =
        position == 0 || position >= spanCount && position % spanCount == 0

    private fun isLastColumn(position: Int) = (position + 1) % spanCount == 0

    private fun getGravity(dataPosition: Int) = when {
        isFirstColumn(dataPosition) -> Gravity.START
        isLastColumn(dataPosition) -> Gravity.END
        else -> Gravity.CENTER
    }

    /**
     * In right-to-left layouts the two edge transformations swap. With spanCount 3 and LTR,
     * position 3 gets leftEdgeTransformation, 4 gets fullWidthTransformation and 5 gets
     * rightEdgeTransformation.
     */
    private fun getTransformation(dataPosition: Int): Transformation = when {
        isFirstColumn(dataPosition) ->
            if (isLtr) leftEdgeTransformation else rightEdgeTransformation

        isLastColumn(dataPosition) ->
            if (isLtr) rightEdgeTransformation else leftEdgeTransformation

        else -> fullWidthTransformation
    }

    override fun onBackRequested() {
        listener?.onBackRequested()
    }

    override fun onProfileEdit() {
        listener?.onProfileEdit()
    }

    override fun onInterestSelected(interest: InterestGroup2) {
        listener?.onInterestSelected(interest)
    }

    override fun onPause2() {
        listener?.onPause2()
    }

    override fun onChangeSong() {}

    override fun onPlay(track: SpotifyTrack2) {
        listener?.onPlay(track)
    }

    override fun onPlayFullSong(track: SpotifyTrack2) {
        listener?.onPlayFullSong(track)
    }

    /**
     * Without a listener the playback position reads as 0.
     */
    override fun getCurrentPosition(): Int {
        return listener?.getCurrentPosition() ?: 0
    }

    override fun onZodiacClick() {
        listener?.onZodiacClick()
    }

    /**
     * Editing is reported as not allowed when no listener is attached.
     */
    override fun canEditProfile() = listener?.canEditProfile() ?: false

    override fun createSpecialViewHolder(parent: ViewGroup): ProfileViewHolder {
        val binding = BffProfileHeaderBinding.inflate(inflater, parent, false)

        // Passing this as the listener routes the header's events through the overrides above.
        return ProfileViewHolder(
            binding,
            picassoForAvatars,
            picassoForProfilePhotos,
            bffPictureWidth,
            bffPictureHeight,
            currentUserAvatarUrl,
            this
        )
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = HighlightItemBinding.inflate(inflater, parent, false)

        return AnswerPhotoViewHolder(
            binding,
            R.drawable.ic_placeholder_highlight,
            cornerRadius.toFloat(),
            picassoForPhotos,
            picassoForBackgroundImages,
            {
                // Username clicks from a highlight cell go straight to the external listener,
                // bypassing the header callbacks.
                listener?.onUsernameClicked(it)
            }
        )
    }

    override fun areItemsTheSame(oldItem: AnswerHighlight, newItem: AnswerHighlight): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: AnswerHighlight, newItem: AnswerHighlight): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, item: AnswerHighlight) {}

    override fun onCloseRequested() {
        listener?.onCloseRequested()
    }

    /**
     * Nothing is bound until setProfileInfo has supplied a non-null model, so the header keeps
     * whatever it showed before.
     */
    override fun onBindSpecial(viewHolder: ProfileViewHolder) {
        profileInfo?.also {
            viewHolder.bind(it, isOwnProfile)
        }
    }

    override fun onPageSelected(position: Int) {
        listener?.onPageSelected(position)
    }

    /**
     * Uses the model's equality check, and a changed model rebinds every row, not just the header.
     */
    fun setProfileInfo(info: BffProfileModel?) {
        if (info != profileInfo) {
            profileInfo = info
            notifyDataSetChanged()
        }
    }

    /**
     * Only position 0 is refreshed, which relies on the header sitting at adapter position 0.
     */
    fun setOwnProfile(ownProfile: Boolean) {
        if (ownProfile != isOwnProfile) {
            isOwnProfile = ownProfile
            notifyItemChanged(0)
        }
    }

    /**
     * Header rows are cast to ProfileViewHolder. Other rows map to a data position, so the column
     * logic counts from the first highlight rather than from the header.
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, i: Int) {
        if (isSpecialPosition(i)) {
            onBindSpecial(vh as ProfileViewHolder)
        } else {
            val dataPosition = toDataPosition(i)
            // getItems may be null before any list is set, and then the cell gets no image
            // binding.
            val item = getItems()?.get(dataPosition)

            if (item != null) {
                val transformation = getTransformation(dataPosition)

                when (vh) {
                    is AnswerPhotoViewHolder -> vh.bind(item, transformation)
                }
            } else {
                when (vh) {
                    is ProfileHighlightViewHolder -> vh.applyGravity(getGravity(dataPosition))
                }
            }
        }
    }
}
