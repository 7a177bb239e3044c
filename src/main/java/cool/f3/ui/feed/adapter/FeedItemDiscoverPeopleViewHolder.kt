/*
 * Feed row for the discover-people entry. It does not extend AFeedItemViewHolder but repeats its
 * click forwarding, binds its own views and uses a looser beacon rule.
 */
package cool.f3.ui.feed.adapter

import android.view.View
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife

import cool.f3.R
import cool.f3.db.pojo.AnswerRecord
import cool.f3.ui.common.recycler.BaseViewHolder

class FeedItemDiscoverPeopleViewHolder(view: View, listener: AFeedItemViewHolder.OnItemClickListener) : BaseViewHolder<AnswerRecord>(view) {

    @BindView(R.id.img_new_answers_beacon)
    lateinit var newAnswerBeacon: ImageView

    init {
        // This runs at construction, before any bind() call reads the lateinit newAnswerBeacon.
        ButterKnife.bind(this, view)
        view.setOnClickListener { listener.onItemClick(item) }
    }

    override fun bind(t: AnswerRecord) {
        super.bind(t)

        t.apply {
            // Also shown when neither answer id is known yet
            if ((lastSeenAnswerId == null && latestAnswerId == null) || (latestAnswerId != lastSeenAnswerId)) {
                newAnswerBeacon.setImageResource(R.drawable.ic_new_answers_beacon)
                newAnswerBeacon.visibility = View.VISIBLE
            } else {
                newAnswerBeacon.visibility = View.GONE
            }
        }
    }
}
