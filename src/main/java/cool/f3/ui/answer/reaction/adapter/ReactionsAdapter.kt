/*
 * Runs a diffing list adapter for reaction answers that picks one of three row layouts per item.
 * getItemViewType chooses the type from the current user id and the photo's background, and
 * onCreateViewHolder maps that type to a layout and holder, so both must use the same companion
 * constants. Items are matched by id and rebound whenever their whole value differs.
 */
package cool.f3.ui.answer.reaction.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.answers.AnswersFunctions
import cool.app.db.pojo.AnswerWithProfile
import cool.f3.ui.common.recycler.DiffListAdapter
import cool.f3.ui.common.recycler.ItemViewHolder

class ReactionsAdapter constructor(
        private val inflater: LayoutInflater,
        private val picassoForPhotos: Picasso,
        private val picassoForBackgroundImages: Picasso,
        private val answersFunctions: AnswersFunctions,
        private val roundedCornersTransformation: transformations.RoundedTransformation,
        private val currentUserId: Preference<String>,
        private val onItemClick: (AnswerWithProfile) -> Unit
) : DiffListAdapter<AnswerWithProfile, ItemViewHolder<AnswerWithProfile>>() {

    /**
     * Matching by id lets the diff treat a changed answer as the same row updated, not as one row
     * removed and another inserted.
     */
    override fun areItemsTheSame(oldItem: AnswerWithProfile, newItem: AnswerWithProfile): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AnswerWithProfile, newItem: AnswerWithProfile): Boolean {
        // AnswerWithProfile.equals compares the format, counts, flags, times, upload state, profile
        // and parent answer too, so a change to any of them triggers a rebind.
        return oldItem == newItem
    }

    override fun bindItem(viewHolder: ItemViewHolder<AnswerWithProfile>, item: AnswerWithProfile) {
        viewHolder.bind(item)
    }

    /**
     * Any type outside the three constants throws IllegalArgumentException, so a new type needs a
     * branch here and a case in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<AnswerWithProfile> {
        return when (viewType) {
            ANSWER_NO_BG_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.list_item_reaction, parent, false)
                ReactionViewHolder(
                        v = view,
                        picasso = picassoForPhotos,
                        answerFunction = answersFunctions,
                        roundedCornersTransformation = roundedCornersTransformation,
                        onItemClick = onItemClick
                )
            }
            ANSWER_WITH_BG_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.list_item_reaction_with_bg, parent, false)
                ReactionBackgroundViewHolder(
                        v = view,
                        picassoForPhotos = picassoForPhotos,
                        picassoForBackgroundImages = picassoForBackgroundImages,
                        answerFunction = answersFunctions,
                        roundedCornersTransformation = roundedCornersTransformation,
                        onItemClick = onItemClick
                )
            }
            PRIVATE_ANSWER_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.list_item_reaction_private, parent, false)
                PrivateReactionViewHolder(view)
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getItems() is asserted non-null, so asking for a type before a list is set throws
        // NullPointerException.
        val item = getItems()!![position]
        // Privacy is checked first, so a private answer never gets a media layout even when its
        // photo has a background. The user id is read on every call, so a change of user applies
        // from the next lookup.
        return if (item.isPrivateFor(currentUserId.get())) {
            PRIVATE_ANSWER_VIEW_TYPE
        } else {
            // Both a null photo and a photo without a background fall to type 1, the single-view
            // layout.
            if (item.photo?.hasBackground() == true) {
                ANSWER_WITH_BG_VIEW_TYPE
            } else {
                ANSWER_NO_BG_VIEW_TYPE
            }
        }
    }

    /**
     * Inner so it can reach the adapter's onItemClick; it loads no images and keeps the base class
     * bind.
     */
    internal inner class PrivateReactionViewHolder constructor(
            view: View?
    ) : ItemViewHolder<AnswerWithProfile>(view!!) {

        init {
            itemView.setOnClickListener { onItemClick(item) }
        }
    }

    companion object {
        /**
         * Only the distinctness of these values matters, since they just route getItemViewType
         * results to onCreateViewHolder branches.
         */
        internal const val ANSWER_NO_BG_VIEW_TYPE = 1
        internal const val ANSWER_WITH_BG_VIEW_TYPE = 2
        internal const val PRIVATE_ANSWER_VIEW_TYPE = 3
    }
}
