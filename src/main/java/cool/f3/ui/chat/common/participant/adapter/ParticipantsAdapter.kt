/*
 * Shows Participant lists in a diffing RecyclerView adapter with ParticipantViewHolder rows. Rows
 * are matched by profile id and redrawn when the Participant as a whole differs. Taps go to
 * whichever clickListener is set at the moment of the tap.
 */
package cool.f3.ui.chat.common.participant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.UserItemBinding
import com.squareup.picasso.Picasso
import cool.app.db.pojo.Participant
import cool.f3.ui.common.recycler.DiffListAdapter

class ParticipantsAdapter(
        private val inflater: LayoutInflater,
        private val picasso: Picasso
) : DiffListAdapter<Participant, ParticipantViewHolder>() {

    interface ParticipantClickListener {
        fun onParticipantSelected(participantId: String)
    }

    var clickListener: ParticipantClickListener? = null

    /**
     * Identity is the profile id, so a participant whose other fields change keeps its row and is
     * only rebound.
     */
    override fun areItemsTheSame(oldItem: Participant, newItem: Participant): Boolean {
        return oldItem.basicProfile.id == newItem.basicProfile.id
    }

    override fun areContentsTheSame(oldItem: Participant, newItem: Participant): Boolean {
        return oldItem == newItem
    }

    override fun bindItem(viewHolder: ParticipantViewHolder, item: Participant) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val binding = UserItemBinding.inflate(inflater, parent, false)
        // The lambda reads clickListener when a row is tapped, so a listener set after holders are
        // created still gets the tap.
        return ParticipantViewHolder(binding, picasso) {
            clickListener?.onParticipantSelected(it)
        }
    }
}
