/*
 * Draws a horizontal row of overlapping round avatars, each as tall as the view, and fits as many
 * as the measured width allows; the last slot can carry a "+N" counter for participants not shown.
 * onMeasure works out the slot count, and setRoomParticipants needs that count, so a call made
 * before the first measure reposts itself until the count is known. Each call to
 * setRoomParticipants removes and rebuilds every slot. It then binds participant i to slot i
 * through RoomParticipants, which wraps either a Room summary or a list of ParticipantDescriptor.
 * setPicasso has to run before any non-anonymous participant is bound, because the lateinit field
 * is read at that point.
 */
package cool.f3.ui.voice.rooms

import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.view.setPadding
import androidx.core.view.children
import com.squareup.picasso.Picasso
import cool.f3.R
import cool.f3.api.rest.model.v1.Room
import cool.f3.api.rest.model.v1.RoomParticipantSummary
import cool.f3.ui.participants.model.ParticipantDescriptor
import cool.f3.utils.loadAnonymousAvatar
import cool.f3.utils.loadAvatar
import cool.f3.utils.picasso.transformation.AvatarTransformation
import android.content.Context

/**
 * Voice Room participants row
 */
class VoiceRoomParticipantsSummaryRow @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private lateinit var picassoForAvatars: Picasso

    // Pixels by which each avatar slides under the next one. It is applied as a negative end
    // margin and also shortens the step in the slot-count formula.
    private var avatarOverlap: Int = 0
    private var avatarPadding: Int = 0
    private var countText: TextView? = null
    // -1 means the view has not been measured yet, and setRoomParticipants defers while it holds
    // that value.
    private var avatarCount: Int = -1

    init {
        orientation = HORIZONTAL
        gravity = Gravity.START

        // Both attributes are read with the OrThrow variant, so the layout must define them. Index
        // 1 gives the overlap and index 0 the padding.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.VoiceRoomParticipantsSummaryRow)
        try {
            avatarOverlap = arr.getDimensionPixelSizeOrThrow(1)
            avatarPadding = arr.getDimensionPixelSizeOrThrow(0)
        } finally {
            // Recycled in finally so the TypedArray is released even if a required attribute is
            // missing and the read throws.
            arr.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first avatar takes a full height and each further one adds height minus overlap;
        // integer division floors the result. For example, width 300, height 40 and overlap 10
        // give (300-40)/(40-10)+1 = 8+1 = 9 slots.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Calculate avatar count that can fit
        avatarCount = (measuredWidth - measuredHeight) / (measuredHeight - avatarOverlap) + 1
    }

    fun setPicasso(picasso: Picasso) {
        picassoForAvatars = picasso
    }

    fun setRoomParticipants(roomParticipants: RoomParticipants) {
        // post runs the call again after the pending layout pass. It keeps deferring until
        // onMeasure has replaced the sentinel.
        if (avatarCount == -1) {
            // Leave this to render in the next cycle
            post { setRoomParticipants(roomParticipants) }
            return
        }

        // Populate the views
        removeAllViews()

        // Creating views
        for (i in 1..avatarCount) {
            var view: View = ImageView(context)
            view.setBackgroundResource(R.drawable.bg_circle_white)
            view.setPadding(avatarPadding)

            // The last slot is a FrameLayout holding the full-size image and, on top of it, a
            // counter inset by the padding on each side. With height 40 and padding 2 the counter
            // is 36x36, so the white ring stays visible around it.
            if (i == avatarCount) {
                // The last avatar also carries the overflow counter on top of it
                val image = view
                view = TextView(context, null, 0, R.style.Heading_ExtraSmall_Bold_White)
                val text = view as TextView
                text.setBackgroundResource(R.drawable.bg_circle_semitransparent)
                text.gravity = Gravity.CENTER

                val parent = FrameLayout(context)
                parent.addView(image, FrameLayout.LayoutParams(measuredHeight, measuredHeight, Gravity.CENTER))
                parent.addView(view, FrameLayout.LayoutParams(measuredHeight - 2 * avatarPadding, measuredHeight - 2 * avatarPadding, Gravity.CENTER))
                // Reassigned on every rebuild, so it always points at the counter in the current
                // last slot.
                countText = text
                view = parent
            }

            val lp = LayoutParams(measuredHeight, measuredHeight)
            lp.marginStart = 0
            // The negative end margin pulls the next child left by avatarOverlap, which makes the
            // avatars overlap.
            lp.marginEnd = -avatarOverlap

            addView(view, lp)
        }

        // Updating views
        val overflow = roomParticipants.totalCount - minOf(avatarCount, roomParticipants.dataCount)
        // Children are visited in the order they were added, so slot i shows participant i. Slots
        // beyond dataCount are hidden, except the last slot when it has an overflow count to show.
        for ((i, view) in children.withIndex()) {
            val curentAvatarIndex = i + 1
            // Example: totalCount 20, dataCount 5 and 9 slots give overflow 20-5 = 15; slots 6 to
            // 8 are hidden and slot 9 shows "+15". With dataCount 12, overflow is 20-9 = 11, and
            // slot 9 shows participant 9 under "+11".
            if (i < roomParticipants.dataCount) {
                val participant = roomParticipants.getParticipant(i)

                // The last slot is the FrameLayout, and its first child is the image.
                val avatarView = if (view is ImageView) view else (view as ViewGroup).getChildAt(0) as ImageView
                if (participant.isAnonymous) {
                    avatarView.loadAnonymousAvatar(context, participant.id())
                } else {
                    // The target size is the inner diameter, which leaves room for the padding
                    // ring.
                    avatarView.loadAvatar(
                        participant.avatarUrl,
                        picassoForAvatars,
                        AvatarTransformation.create(),
                        measuredHeight - 2 * avatarPadding,
                        R.drawable.ic_no_avatar_circle,
                        R.drawable.ic_placeholder_avatar,
                        true
                    )
                }

                // The counter text is set here when the last slot has participant data. Its
                // visibility is set below either way.
                if (curentAvatarIndex == avatarCount) {
                    if (overflow > 0) {
                        countText?.text = "+$overflow"
                    } else {
                        countText?.text = null
                    }
                }

                view.visibility = View.VISIBLE
            } else if (curentAvatarIndex == avatarCount && overflow > 0) {
                // No image is loaded into this slot, so only the counter over the white circle
                // background shows.
                countText?.text = "+$overflow"
                view.visibility = View.VISIBLE
            } else {
                // GONE also drops the slot's width from the row.
                view.visibility = View.GONE
            }
        }

        // The counter is hidden when there is no overflow, even when its slot is visible.
        countText?.visibility = if (overflow > 0) View.VISIBLE else View.GONE

        postInvalidate()
    }

    // getParticipant accepts indices 0 until dataCount. totalCount can be larger than dataCount,
    // and the difference feeds the overflow counter.
    interface RoomParticipants {
        fun getParticipant(index: Int): ParticipantInfo
        val totalCount: Int
        val dataCount: Int

        companion object RoomParticipantsFactory {
            fun ofRoom(voiceRoom: Room): RoomParticipants {
                return SummaryRoomParticipants(voiceRoom)
            }

            fun ofDescriptors(participantDescriptors: List<ParticipantDescriptor>): RoomParticipants {
                return DescriptorRoomParticipants(participantDescriptors)
            }

            /**
             * The total equals the list size, so an overflow appears only when the list is longer
             * than the slot count.
             */
            private class DescriptorRoomParticipants(private val participants: List<ParticipantDescriptor>) : RoomParticipants {
                override fun getParticipant(index: Int): ParticipantInfo = DescriptorParticipant(participants[index])
                override val totalCount: Int get() = participants.size
                override val dataCount: Int get() = participants.size
            }

            private class DescriptorParticipant(private val descriptor: ParticipantDescriptor) : ParticipantInfo {
                override val avatarUrl: String?
                    get() = descriptor.participant.profile?.avatarUrl
                /**
                 * A participant without a profile is treated as anonymous and drawn from its id.
                 */
                override val isAnonymous: Boolean
                    get() = descriptor.participant.profile == null
                override fun id(): String = descriptor.participant.id
            }

            /**
             * totalCount is read separately from the data list, so it can exceed the number of
             * summaries available to draw.
             */
            private class SummaryRoomParticipants(private val room: Room) : RoomParticipants {
                override fun getParticipant(index: Int): ParticipantInfo = SummaryParticipant(room.participantsSummary.data[index])
                override val totalCount: Int get() = room.participantsSummary.totalCount
                override val dataCount: Int get() = room.participantsSummary.data.size
            }

            private class SummaryParticipant(private val summary: RoomParticipantSummary) : ParticipantInfo {
                override val avatarUrl: String?
                    get() = summary.avatarUrl
                override val isAnonymous: Boolean
                    get() = summary.anonymous
                override fun id(): String = summary.id
            }
        }
    }

    interface ParticipantInfo {
        val avatarUrl: String?
        val isAnonymous: Boolean
        fun id(): String
    }
}
