/*
 * Shows a horizontal list of suggested profiles nested inside one feed row. The holder builds its
 * own SuggestedProfileAdapter from the inflater, layout id, Picasso and listener it receives, and
 * attaches it once at construction. setSuggestedProfiles then passes new data to that same
 * adapter.
 */
package cool.f3.ui.feed.adapter

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.squareup.picasso.Picasso

import cool.f3.R
import cool.f3.db.pojo.SuggestedProfile

class SuggestedReelViewHolder(
    view: View,
    inflater: LayoutInflater,
    itemLayoutId: Int,
    picasso: Picasso,
    listener: SuggestedProfileViewHolder.OnSuggestedProfileClickListener
) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.suggested_recycler_view)
    lateinit var suggestedRecyclerView: RecyclerView

    /**
     * Property initializers run before init in declaration order, so the adapter already exists
     * when init attaches it.
     */
    private val adapter: SuggestedProfileAdapter = SuggestedProfileAdapter(inflater, itemLayoutId, picasso, listener)

    init {
        // This must come before the next lines, which use the lateinit suggestedRecyclerView.
        ButterKnife.bind(this, view)
        suggestedRecyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        // With change animations off, an updated profile cell is redrawn in place instead of
        // crossfading.
        suggestedRecyclerView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        suggestedRecyclerView.adapter = adapter
    }

    fun setSuggestedProfiles(suggestedProfiles: List<SuggestedProfile>) {
        adapter.setSuggestedProfiles(suggestedProfiles)
    }
}
