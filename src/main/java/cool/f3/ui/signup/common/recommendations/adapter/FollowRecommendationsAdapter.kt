/*
 * Lists follow recommendations under a header row and keeps its own set of checked usernames, so
 * checks survive rebinding and item swaps. When bound, holders ask isFollowing, and they report
 * toggles through onFollowChanged. onFollowChanged updates the set and passes the profile id to
 * the listener. Position 0 is always the header, so every item sits one position after its index
 * in the list.
 */
package cool.f3.ui.signup.common.recommendations.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import cool.f3.R
import cool.f3.db.pojo.UserProfile2
import entity.FollowRecommendation

/**
 * The recommendations grid: a full-width header first, then one row a recommendation. A row is
 * selected by its username.
 */
class FollowRecommendationsAdapter(
    private val inflater: LayoutInflater,
    private val picasso: Picasso
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecommendationViewHolder.Callbacks {

    interface FollowRecommendationsAdapterListener {
        fun onProfileClick(profile: UserProfile2)
        fun onRecommendationChecked(id: String, checked: Boolean)
    }

    private var items: List<FollowRecommendation> = emptyList()
    /**
     * Holds usernames, not ids. setItems leaves the set untouched, so a username that drops out of
     * the list stays selected and shows as checked if it returns. selectedRecommendations still
     * returns only the current items.
     */
    private val selected = mutableSetOf<String>()
    private var listener: FollowRecommendationsAdapterListener? = null

    val selectedRecommendations: List<FollowRecommendation>
        get() = items.filter { it.profile.username in selected }

    fun setListener(listener: FollowRecommendationsAdapterListener) {
        this.listener = listener
    }

    fun setItems(items: List<FollowRecommendation>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun selectAll() {
        // Adds every current username to the set; the listener is not told about these checks.
        items.mapTo(selected) { it.profile.username }
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selected.clear()
        notifyDataSetChanged()
    }

    override fun isFollowing(username: String): Boolean = username in selected

    override fun onFollowChanged(username: String, isFollow: Boolean) {
        // The set changes even when no current item has this username. The listener is told only
        // when an item matches, and then with that item's profile id, taking the first match if
        // usernames repeat.
        if (isFollow) selected.add(username) else selected.remove(username)
        items.firstOrNull { it.profile.username == username }?.let {
            listener?.onRecommendationChecked(it.profile.id, isFollow)
        }
    }

    /**
     * One extra row for the header, so an empty list still shows it.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_HEADER else TYPE_RECOMMENDATION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_HEADER) {
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.list_item_header_follow_recommendations, parent, false)) {}
        } else {
            RecommendationViewHolder(inflater.inflate(R.layout.list_item_follow_recommendation, parent, false), picasso, this) { profile ->
                listener?.onProfileClick(profile)
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position - 1 skips the header; the header holder has nothing to bind.
        if (holder is RecommendationViewHolder) holder.bind(items[position - 1])
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_RECOMMENDATION = 1
    }
}
