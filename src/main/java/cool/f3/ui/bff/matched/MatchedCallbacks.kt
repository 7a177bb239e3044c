package cool.f3.ui.bff.matched

import cool.app.db.pojo.BasicProfileWithFeedItem as BasicProfileWithFeedItem2

/**
 * Callbacks for [MatchedAdapter]
 */
interface MatchedCallbacks {

    /**
     * Called with the [profile] of a clicked friend item, after [onFriendSelected]
     */
    fun onProfileOpened(profile: BasicProfileWithFeedItem2)

    /**
     * Called with the [profile] of a clicked friend item
     */
    fun onFriendSelected(profile: BasicProfileWithFeedItem2)

    /**
     * Called when [MatchedMoreViewHolder] was clicked
     */
    fun onMoreClicked()
}
