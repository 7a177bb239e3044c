/*
 * Binds a profile list made of one header row followed by a grid of answer highlight tiles. The
 * adapter passes itself as the header view holder's callback and forwards each header event to the
 * listener given through setListener, so events are dropped while that listener is null.
 * setProfileData stores the profile and rebinds every row. Each bind first applies the profile
 * theme to any holder that accepts it, then fills either the header or a tile. A tile's corner
 * rounding is chosen from its grid column and is mirrored for right-to-left locales.
 */
package cool.f3.ui.profile.profile.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HighlightItemBinding
import app.ui.binding.ListItemProfile
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import cool.app.R
import cool.app.db.entities.InterestGroup2 as InterestGroup
import cool.app.db.entities.SpotifyTrack2
import cool.app.db.pojo.AnswerHighlight
import cool.f3.ui.common.recycler.HeaderAdapter
import cool.f3.ui.profile.common.ProfileCallback
import cool.f3.ui.profile.common.adapter.AnswerPhotoViewHolder
import cool.f3.ui.profile.common.adapter.ProfileUsernameCallback
import cool.f3.ui.profile.profile.ProfileModel
import transformations.RoundedCornersTransformationV2
import java.util.Locale

class ProfileAdapter(
    private val inflater: LayoutInflater,
    private val spanCount: Int,
    private val picassoForAvatars: Picasso,
    private val picassoForPhotos: Picasso,
    private val picassoForBackgroundImages: Picasso,
    private val currentUserAvatarUrl: Preference<String>
) : HeaderAdapter<AnswerHighlight, AnswerPhotoViewHolder, ProfileHeaderViewHolder>(),
    ProfileAdapterListener {

    /**
     * The same pixel radius is used by the three rounding transformations and by the tile view
     * holders, and it is read once from resources when the adapter is built.
     */
    private val cornerRadius = inflater.context.resources.getDimensionPixelSize(R.dimen.highlight_corner_radius)
    private val startCorners = RoundedCornersTransformationV2(0, 0, 0, 0, cornerRadius, 0, cornerRadius)
    private val middleCorners = RoundedCornersTransformationV2(cornerRadius, 0, 0, 0, 0, 0, 0)
    private val endCorners = RoundedCornersTransformationV2(0, 0, 0, cornerRadius, 0, cornerRadius, 0)
    /**
     * This is computed once from the default locale when the adapter is built, so a later locale
     * change only takes effect in a new adapter.
     */
    private val isLtr = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR
    /**
     * This stays null until setProfileData is called, and while it is null the header is left
     * unbound and no theme is applied.
     */
    private var profileData: ProfileModel? = null
    private var listener: ProfileAdapterListener? = null
    /**
     * The tile click lambda reads this field on each click, so a value set after tiles exist still
     * receives username clicks.
     */
    var itemListener: ProfileUsernameCallback? = null

    /**
     * Returns null while no listener is set.
     */
    override fun getRecyclerView(): RecyclerView? = listener?.getRecyclerView()

    override fun onAvatarClick() {
        listener?.onAvatarClick()
    }

    override fun onEditProfile() {
        listener?.onEditProfile()
    }

    override fun onFollowingClick() {
        listener?.onFollowingClick()
    }

    override fun onFollowersClick() {
        listener?.onFollowersClick()
    }

    override fun onZodiacClick() {
        listener?.onZodiacClick()
    }

    override fun onInterestSelected(interest: InterestGroup) {
        listener?.onInterestSelected(interest)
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

    override fun onIdClick(id: Long) {
        listener?.onIdClick(id)
    }

    override fun onLinkedInClick(username: String) {
        listener?.onLinkedInClick(username)
    }

    override fun onPlay(track: SpotifyTrack2) {
        listener?.onPlay(track)
    }

    override fun onPlayFullSong(track: SpotifyTrack2) {
        listener?.onPlayFullSong(track)
    }

    override fun onChangeSong() {
        listener?.onChangeSong()
    }

    override fun onPause2() {
        listener?.onPause2()
    }

    fun onRetry() {
    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, item: AnswerHighlight) {
    }

    /**
     * The header gets this adapter as its callback, so its clicks pass through the forwarding
     * methods above.
     */
    override fun createSpecialViewHolder(parent: ViewGroup): ProfileHeaderViewHolder {
        return ProfileHeaderViewHolder(
            ListItemProfile.inflate(inflater, parent, false),
            picassoForAvatars, picassoForPhotos, currentUserAvatarUrl, this
        )
    }

    fun bindProfileHeader(viewHolder: ProfileHeaderViewHolder) {
        this.profileData?.let { viewHolder.bindModel(it) }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnswerPhotoViewHolder(
            HighlightItemBinding.inflate(inflater, parent, false),
            R.drawable.ic_placeholder_highlight,
            cornerRadius.toFloat(),
            picasso = picassoForPhotos,
            picassoForBackgroundImages = picassoForBackgroundImages,
            onClick = {
                itemListener?.onUsernameClicked(it)
            }
        )
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        // The theme is applied before binding, so the header and the tiles both pick up the
        // current profile theme; holders that don't implement ProfileCallback skip this step.
        this.profileData?.theme?.let {
            if (vh is ProfileCallback) {
                vh.onProfileChanged(it)
            }
        }

        if (isSpecialPosition(position)) {
            bindProfileHeader(vh as ProfileHeaderViewHolder)
        } else {
            // This is the index with the header row left out, and it is used both to look up the
            // item and to place the tile, so the header does not shift grid columns.
            val index = toDataPosition(position)
            // If the item list is null, the tile is left unbound.
            val item = getItems()?.get(index)

            item?.let { highlight ->
                val cornerTransformation = transformationFor(index)

                if (vh is AnswerPhotoViewHolder) {
                    vh.bind(highlight, cornerTransformation)
                }
            }
        }
    }

    override fun areItemsTheSame(oldItem: AnswerHighlight, newItem: AnswerHighlight): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: AnswerHighlight, newItem: AnswerHighlight): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * With spanCount 3, index 0 gets the start rounding, index 2 the end rounding and index 1 the
     * middle one, and under right-to-left the start and end choices swap. The first-column test
     * runs first, so with spanCount 1 every tile gets the first-column rounding.
     */
    private fun transformationFor(position: Int): Transformation {
        return when {
            isFirstColumn(position) -> if (isLtr) startCorners else endCorners
            isLastColumn(position) -> if (isLtr) endCorners else startCorners
            else -> middleCorners
        }
    }

    private fun isFirstColumn(position: Int): Boolean {
        // For non-negative positions this is true for multiples of spanCount, for example 0, 3 and
        // 6 when spanCount is 3.
        return position == 0 || (position >= spanCount && position % spanCount == 0)
    }

    private fun isLastColumn(position: Int): Boolean {
        // With spanCount 3 this is true for positions 2, 5 and 8.
        return (position + 1) % spanCount == 0
    }

    fun setListener(l: ProfileAdapterListener?) {
        listener = l
    }

    fun setProfileData(data: ProfileModel?) {
        profileData = data
        // Every row is rebound, not just the header, because the theme is applied to the tiles as
        // well.
        notifyDataSetChanged()
    }
}
