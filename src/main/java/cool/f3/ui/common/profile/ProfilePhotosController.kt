/*
 * Shows profile photos in a three-column grid whose items can be reordered by long-press drag,
 * backed by PhotosRecyclerViewAdapter inside a drag-drop wrapper. bindViews finds the views and
 * builds the grid, and clearViews releases the drag manager and wrapper, while the adapter
 * outlives both. Adapter events pass through an inner listener that updates the adapter before
 * forwarding, and selection changes fade the hint views. Photo ids survive recreation through
 * saveState and restoreState, using a cached array until setPhotos supplies data.
 */
package cool.f3.ui.common.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.profile.ProfileProto.ProfilePhotoProto

/**
 * roundButtonSizeRes is resolved to pixels once, at construction; blankItemBackground goes to the
 * adapter unchanged.
 */
class ProfilePhotosController(
    context: Context,
    picassoForPhotos: Picasso,
    listener: PhotoListener,
    roundButtonSizeRes: Int = R.dimen.profile_photo_button_size_default,
    blankItemBackground: Int? = null
) {
    private var recyclerView: RecyclerView? = null
    private var dragHintView: View? = null
    private var removedMessageView: View? = null
    private var dragManager: RecyclerViewDragDropManager? = null

    private val adapter = PhotosRecyclerViewAdapter(
        context,
        picassoForPhotos,
        context.resources.getDimensionPixelSize(roundButtonSizeRes),
        blankItemBackground
    )

    init {
        adapter.setListener(
            object : PhotoListener {
                override fun onDragStarted() {
                    listener.onDragStarted()
                }

                override fun onPhotoRemoved(id: String) {
                    // The photo leaves the adapter before the caller is told, so callers need not
                    // remove it themselves.
                    adapter.removePhoto(id)
                    listener.onPhotoRemoved(id)
                }

                override fun onDragEnded() {
                    listener.onDragEnded()
                }
            }
        )

        // Hide the hints while an item is selected, show them again afterwards
        adapter.setSelectionChangedListener { selected ->
            val hintViewAlpha = if (selected) 0f else 1f
            dragHintView?.animate()?.alpha(hintViewAlpha)

            // The removed message is only faded while shown; setRemovedMessageVisible restores its
            // alpha when it is shown again.
            if (removedMessageView?.visibility == View.VISIBLE) {
                removedMessageView?.animate()?.alpha(hintViewAlpha)
            }
        }
    }

    /**
     * Ids read from a saved Bundle, non-null only from restoreState until the next setPhotos;
     * while set they win over the adapter's ids.
     */
    private var cachedPhotoIds: Array<String>? = null

    private fun setupRecyclerView() {
        val dragManager = RecyclerViewDragDropManager().apply {
            setInitiateOnLongPress(true)
            setInitiateOnMove(false)
            // Holding an item 500 ms starts a drag, plain movement does not, and the dragged item
            // is drawn at 110% size.
            setLongPressTimeout(500)
            setDraggingItemScale(1.1f)
        }
        this.dragManager = dragManager

        recyclerView?.run {
            layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            // The grid gets the drag manager's wrapper rather than the adapter itself; clearViews
            // later releases it with WrapperAdapterUtils.
            adapter = dragManager.createWrappedAdapter(this@ProfilePhotosController.adapter)
            itemAnimator = DraggableItemAnimator()
            dragManager.attachRecyclerView(this)
        }
    }

    fun getDragHintView(): View? {
        return dragHintView
    }

    fun getPhotoIds(): Array<String> {
        return cachedPhotoIds ?: adapter.getPhotoIds()
            ?: emptyArray()
    }

    fun getRemovedMessageView(): View? {
        return removedMessageView
    }

    fun hasPhotos(): Boolean = adapter.hasPhotosAdded()

    fun clearViews() {
        dragManager?.release()
        dragManager = null
        recyclerView?.adapter?.let { WrapperAdapterUtils.releaseAll(it) }
        recyclerView = null
        dragHintView = null
        removedMessageView = null
    }

    fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view_photos)
        dragHintView = view.findViewById(R.id.text_draghint)
        removedMessageView = view.findViewById(R.id.container_photo_removed_message)

        setupRecyclerView()
    }

    fun setPhotos(photos: List<ProfilePhotoProto>) {
        adapter.setPhotos(photos)
        cachedPhotoIds = null
    }

    fun restoreState(savedInstanceState: Bundle?) {
        // Saved ids are only taken when the adapter has none yet, so loaded data is not replaced.
        if (adapter.getPhotoIds() == null) {
            cachedPhotoIds = savedInstanceState?.getStringArray("cachedPhotoIds")
        }
    }

    fun saveState(outState: Bundle) {
        // Falls back to the restored ids, so they survive repeated recreation before any data
        // arrives.
        outState.putStringArray("cachedPhotoIds", adapter.getPhotoIds() ?: cachedPhotoIds)
    }

    fun setRemovedMessageVisible(visible: Boolean) {
        removedMessageView?.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            // Alpha is reset because the selection listener may have faded this view to 0.
            removedMessageView?.alpha = 1f
        }
    }

    companion object

    interface PhotoListener {
        /**
         * A no-op by default, so implementers only have to handle drag start and end.
         */
        fun onPhotoRemoved(id: String) {}
        fun onDragStarted()
        fun onDragEnded()
    }
}
