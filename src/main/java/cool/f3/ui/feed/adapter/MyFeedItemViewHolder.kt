/*
 * Binds a feed item the current user posted. After the shared binding it shows either an uploading
 * status or the stored username as title, and shows or hides the failure marker.
 */
package cool.f3.ui.feed.adapter

import android.view.View
import butterknife.BindView
import com.squareup.picasso.Picasso
import cool.f3.R
import cool.f3.db.pojo.FeedItem
import cool.f3.db.pojo.MyFeedItem
import com.f2prateek.rx.preferences2.Preference

class MyFeedItemViewHolder(
    view: View,
    picasso: Picasso,
    private val username: Preference<String>,
    viewType: Int,
    itemClickCallback: (FeedItem) -> Unit
) : FeedItemViewHolder(view, picasso, viewType, itemClickCallback) {
    @BindView(R.id.img_failed_beacon) lateinit var failedBeaconImg: View

    override fun bindItem(item: FeedItem) {
        super.bindItem(item)

        this.bindTitle(item.username)

        // The cast throws if this holder is handed any FeedItem that is not a MyFeedItem.
        val myFeedItem = item as MyFeedItem

        if (myFeedItem.isUploading) {
            this.bindStatusText(R.string.uploading)
        } else {
            // Replaces the title just set from the item, so only while uploading does the item's
            // own username stay visible.
            this.bindTitle(this.username.get())
        }

        this.failedBeaconImg.visibility = if (myFeedItem.isBeaconFailed) View.VISIBLE else View.GONE
    }
}
