/*
 * Feeds a RecyclerView with BffProfile cards, building each ProfileViewHolder from the shared
 * Picasso instances, size relays and avatar preference, and passing every card action through to
 * the listener. updateItems replaces the list. When the old or the new list is empty, the change
 * is applied at once with a range notify. Otherwise DiffUtil runs on the io scheduler and its
 * result is applied on the main thread. A version counter, raised by every update, lets only the
 * latest diff land, so an older diff finishing late cannot overwrite newer items.
 */
package cool.app.ui.bff.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso

import cool.app.R
import cool.app.db.pojo.BffProfile
import cool.app.FilterRelay

import app.ui.binding.BffCardItemBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList

import io.reactivex.rxjava3.functions.Consumer

class BffAdapter(
    private val inflater: LayoutInflater,
    private val superRequestsSubject: io.reactivex.rxjava3.subjects.PublishSubject<String>,
    private val picassoForAvatars: Picasso,
    private val picassoForProfilePhotos: Picasso,
    private val picassoForPhotos: Picasso,
    private val bffPictureWidth: FilterRelay<Int>,
    private val bffPictureHeight: FilterRelay<Int>,
    private val userAvatarUrl: Preference<String>,
    private val listener: UserActionListener,
) : RecyclerView.Adapter<ProfileViewHolder>(), ProfileViewHolder.Listener {

    /**
     * Read once at construction and handed unchanged to every holder.
     */
    private val albumImageSize = inflater.context.resources.getDimensionPixelSize(R.dimen.bff_spotify_album_image_size)

    /**
     * Raised by every updateItems call, including those applied at once, so any diff still pending
     * goes stale. Example: update 1 starts a diff at version 1, then update 2 clears the list and
     * sets version 2; when diff 1 arrives, 1 != 2 and it is discarded.
     */
    private var version = 0

    /**
     * Replaced as a whole, never changed in place, because the diff on the io thread still reads
     * the list it was given.
     */
    var items: List<BffProfile> = ArrayList()
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProfileViewHolder(
            BffCardItemBinding.inflate(inflater, parent, false),
            superRequestsSubject,
            picassoForAvatars,
            picassoForProfilePhotos,
            picassoForPhotos,
            bffPictureWidth,
            bffPictureHeight,
            albumImageSize,
            userAvatarUrl,
            this,
        )

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        holder.setProfile(items[position])
    }

    override fun onViewRecycled(holder: ProfileViewHolder) {
        super.onViewRecycled(holder)
        // RecyclerView calls this when the holder enters the recycled pool, before it is bound to
        // another profile.
        holder.release()
    }

    override fun getItemCount() = items.size

    override fun getLocalActionIndex(userId: String) = listener.getLocalActionIndex(userId)

    fun updateItems(newItems: List<BffProfile>) {

        val currentVersion = ++version
        val oldItems = items

        // If both lists are empty, nothing changes and no notify is sent.
        if (oldItems.isEmpty()) {
            if (newItems.isNotEmpty()) {
                items = newItems
                notifyItemRangeInserted(0, newItems.size)
            }
        } else {
            if (newItems.isEmpty()) {
                val oldSize = items.size
                items = emptyList()
                notifyItemRangeRemoved(0, oldSize)
            } else {
                // items keeps the old list until the diff lands, so any binding in the meantime
                // matches the positions RecyclerView already knows.
                Single.fromCallable { DiffUtil.calculateDiff(ItemsDiffCallback(oldItems, newItems)) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DiffResultConsumer(currentVersion, this, newItems), ErrorIgnoringConsumer)
            }
        }
    }

    override fun onAvatarClick(userId: String, photoIndex: Int) {
        listener.onAvatarClick(userId, photoIndex)
    }

    override fun onSuperRequestClick(userId: String, username: String?, avatarUrl: String?, photoIndex: Int): Boolean {
        return listener.onSuperRequestClick(userId, username, avatarUrl, photoIndex)
    }

    override fun canSendSuperRequest(userId: String?): Boolean {
        return listener.canSendSuperRequest(userId)
    }

    override fun onSuperRequestConfirmed(userId: String, chatCreated: Boolean) {
        listener.onSuperRequestConfirmed(userId, chatCreated)
    }

    /**
     * The card's actions, answered by the screen that holds the deck.
     */
    interface UserActionListener : ProfileViewHolder.Listener

    private class DiffResultConsumer(
        private val requestVersion: Int,
        private val adapter: BffAdapter,
        private val newItems: List<BffProfile>,
    ) : Consumer<DiffUtil.DiffResult> {
        override fun accept(diffResult: DiffUtil.DiffResult) {
            // Apply the diff only if no newer update has started since it was requested.
            if (requestVersion == adapter.version) {
                // Items must be swapped before dispatching, since the dispatched notifies lead to
                // rebinds that read items.
                adapter.items = newItems
                diffResult.dispatchUpdatesTo(adapter)
            }
        }
    }

    /**
     * A failed diff leaves the old list in place, and no later result for that update will arrive.
     */
    private object ErrorIgnoringConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            /* ignore */
        }
    }

    /**
     * Matches items by profile id and contents by full equality, so a changed profile that keeps
     * its id becomes a change at its position rather than a removal plus an insertion.
     */
    private class ItemsDiffCallback(
        private val oldItems: List<BffProfile>,
        private val newItems: List<BffProfile>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val oldProfile = oldItems[oldPosition]
            val newProfile = newItems[newPosition]
            return oldProfile == newProfile
        }

        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val oldProfile = oldItems[oldPosition]
            val newProfile = newItems[newPosition]
            return oldProfile.profile.id == newProfile.profile.id
        }
    }
}
