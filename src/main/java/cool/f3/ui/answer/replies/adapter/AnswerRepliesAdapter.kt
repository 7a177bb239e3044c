/*
 * Shows answer rows from a paging stream in one of three layouts, chosen per item. getItemViewType
 * picks the private layout for items that are private to the current user, the background layout
 * for photos with a background, and the photo layout for everything else. onCreateViewHolder
 * builds the matching holder for that layout. Each holder reports clicks through the shared
 * onItemClick. DiffCallback lets the list update only the rows whose id or contents changed.
 */
package cool.f3.ui.answer.replies.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.answers.AnswersFunctions
import cool.app.db.pojo.AnswerWithProfile
import cool.f3.ui.common.recycler.ItemViewHolder
import transformations.RoundedTransformation

class AnswerRepliesAdapter(
    private val inflater: LayoutInflater,
    private val picassoForPhotos: Picasso,
    private val picassoForBackgroundImages: Picasso,
    private val answersFunctions: AnswersFunctions,
    private val roundedCornersTransformation: RoundedTransformation,
    private val currentUserId: Preference<String>,
    private val onItemClick: ((AnswerWithProfile) -> Unit)
) : PagingDataAdapter<AnswerWithProfile, ItemViewHolder<AnswerWithProfile>>(DIFF_CALLBACK) {

    /**
     * Rows are matched by id, then rebound only when the whole item differs.
     */
    private class DiffCallback : DiffUtil.ItemCallback<AnswerWithProfile>() {
        override fun areItemsTheSame(
            oldItem: AnswerWithProfile,
            newItem: AnswerWithProfile
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: AnswerWithProfile,
            newItem: AnswerWithProfile
        ): Boolean {
            // AnswerWithProfile.equals compares the format, counts, flags, times, upload state,
            // profile and parent answer too, so an item changed under the same id is rebound.
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<AnswerWithProfile>, position: Int) {
        // data may be null for placeholders when using Paging Library
        val data = getItem(position)

        // A placeholder row gets no bind call.
        data?.let {
            holder.bind(data)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<AnswerWithProfile> {
        // The three view types match the constants returned by getItemViewType, so the exception
        // is only reached for any other value.
        return when (viewType) {
            TYPE_PHOTO -> {
                val view = inflater.inflate(
                    R.layout.list_item_reaction,
                    parent,
                    false
                )
                PhotoReactionViewHolder(
                    view, picassoForPhotos, answersFunctions,
                    roundedCornersTransformation, onItemClick
                )
            }
            TYPE_WITH_BG -> {
                val view = inflater.inflate(
                    R.layout.list_item_reaction_with_bg,
                    parent,
                    false
                )
                BackgroundReactionViewHolder(
                    view, picassoForPhotos, picassoForBackgroundImages,
                    answersFunctions, roundedCornersTransformation, onItemClick
                )
            }
            TYPE_PRIVATE -> {
                val view = inflater.inflate(
                    R.layout.list_item_reaction_private,
                    parent,
                    false
                )
                PrivateReactionViewHolder(view)
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The private check comes first, so a private answer with a background still uses the private
     * layout. A null placeholder fails both checks and gets TYPE_PHOTO. The current user id is
     * read on every call.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item?.isPrivateFor(currentUserId.get()) == true -> TYPE_PRIVATE
            item?.photo?.hasBackground() == true -> TYPE_WITH_BG
            else -> TYPE_PHOTO
        }
    }

    /**
     * This holder is inner so that it can reach the adapter's onItemClick. It does not override
     * bind and loads no images.
     */
    inner class PrivateReactionViewHolder(v: View) : ItemViewHolder<AnswerWithProfile>(v) {
        init {
            itemView.setOnClickListener(::onItemClicked)
        }

        private fun onItemClicked(v: View) {
            // The holder's own no-argument getItem() is called here, not the adapter's
            // position-based one.
            onItemClick(getItem())
        }
    }

    companion object {
        private const val TYPE_PHOTO = 1
        private const val TYPE_WITH_BG = 2
        private const val TYPE_PRIVATE = 3
        /**
         * One stateless callback instance is shared by every adapter.
         */
        private val DIFF_CALLBACK = DiffCallback()
    }
}
