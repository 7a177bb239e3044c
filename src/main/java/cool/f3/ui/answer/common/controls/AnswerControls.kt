package cool.f3.ui.answer.common.controls

import cool.app.db.entities.Theme
import cool.app.db.pojo.ParentAnswer

/** The share button under an answer. */
interface ShareControls {
    interface Listener {
        fun onShareClick()
    }
}

/** The bar above an answer: its author, the answer it reacts to, and the close button. */
interface TopControls {
    interface Listener {
        fun onUserClick(userId: String, theme: Theme?)
        fun onParentAnswerClick(parentAnswer: ParentAnswer)
        fun onCloseClick()
    }
}

/** The top bar of another user's answer: follow and more options besides. */
interface OtherUserTopControls {
    interface Listener : TopControls.Listener {
        fun onFollowClick()
        fun onMoreOptionsClick()
    }
}

/** The buttons under another user's answer. */
interface OtherUserBottomControls {
    interface Listener : ShareControls.Listener {
        fun onReplyClick()
        fun onReactClick()
        fun onLikeClick(liked: Boolean)
        fun onLikesClick()
    }
}
