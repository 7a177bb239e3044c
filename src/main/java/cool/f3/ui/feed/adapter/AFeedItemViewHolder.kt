/*
 * Abstract base for feed answer rows. It forwards taps on the whole row to an OnItemClickListener.
 * On every bind it lets the base holder take the record and then sets the new-answers beacon,
 * whose rule subclasses may override.
 */
package cool.f3.ui.feed.adapter

import android.view.View
import android.widget.ImageView

import butterknife.BindView

import cool.f3.R
import cool.f3.db.pojo.AnswerRecord
import cool.f3.ui.common.recycler.BaseViewHolder

abstract class AFeedItemViewHolder(view: View, private val listener: OnItemClickListener) : BaseViewHolder<AnswerRecord>(view) {
    @BindView(R.id.img_new_answers_beacon)
    lateinit var newAnswerBeacon: ImageView

    init {
        // The lambda reads item when the tap happens, so a recycled holder reports the record from
        // its latest bind.
        view.setOnClickListener { listener.onItemClick(item) }
    }

    override fun bind(t: AnswerRecord) {
        super.bind(t)
        updateNewAnswerBeacon(t)
    }

    // The beacon is shown while the latest answer differs from the last seen one
    protected open fun updateNewAnswerBeacon(t: AnswerRecord) {
        // Example: ids 7 and 9 show the beacon, and 9 and 9 hide it. Two nulls compare equal, so
        // the beacon is hidden for them.
        if (t.latestAnswerId != t.lastSeenAnswerId) {
            newAnswerBeacon.setImageResource(R.drawable.ic_new_answers_beacon)
            newAnswerBeacon.visibility = View.VISIBLE
        } else {
            newAnswerBeacon.visibility = View.GONE
        }
    }

    interface OnItemClickListener {
        fun onItemClick(answer: AnswerRecord)
    }
}
