/*
 * Backs a draggable grid of six profile photo slots: photos first, then null entries drawn as
 * empty slots. setPhotos wraps up to six protos, records the incoming id order, pads with nulls
 * and submits. Drags reorder the adapter's item list in place, and removePhoto deletes an entry
 * and pads again. hasChanged compares the current ids with the recorded order, and getPhotoIds
 * returns the new order. Stable item ids come from a 64-bit murmur3 hash of each photo id.
 */
package cool.f3.ui.common.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.common.hash.Hashing
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.answers.pickProfilePhotoImage
import cool.f3.profile.ProfileProto.ProfilePhotoProto
import cool.f3.ui.common.recycler.DiffListAdapter
import app.ui.binding.ListItemProfilePhoto
import transformations.RoundedTransformation
import viewholder.EmptyViewHolder
import viewholder.PhotoViewHolder
import kotlin.math.max

class PhotosRecyclerViewAdapter(
    context: Context,
    private val picassoForPhotos: Picasso,
    private val roundButtonSize: Int,
    private val blankItemBackgroundDrawable: Int? = null
) : DiffListAdapter<PhotosRecyclerViewAdapter.Wrapper?, RecyclerView.ViewHolder>(),
    DraggableItemAdapter<PhotoViewHolder> {

    private val roundedTransform =
        RoundedTransformation(
            context.resources.getDimensionPixelSize(R.dimen.profile_photo_corner_radius),
            0
        )
    private val inflater = LayoutInflater.from(context)
    /**
     * Id order from the last setPhotos call, including ids beyond the sixth; hasChanged compares
     * against it.
     */
    private var photoIds: Array<String> = emptyArray()
    private var listener: ProfilePhotosController.PhotoListener? = null
    private var onSelectionChanged: ((Boolean) -> Unit)? = null
    /**
     * Position of the last photo, set by padWithBlanks; -1 when there are no photos.
     */
    private var lastPhotoIndex = 0

    private var draggableRange: ItemDraggableRange? = null

    /**
     * True only when the last photo sits at position 0, that is, exactly one photo.
     */
    private val isEmpty: Boolean
        get() = lastPhotoIndex == 0

    init {
        setHasStableIds(true)
    }

    private fun padWithBlanks(list: MutableList<Wrapper?>) {
        // Walks backward from the end; after previous() returns a non-null entry, nextIndex() is
        // that entry's position. With [a, b, c] the result is 2, and with no photos it stays -1.
        lastPhotoIndex = list.listIterator(list.size)
            .run {
                var index = -1
                while (hasPrevious())
                    if (previous() != null) {
                        index = nextIndex()
                        break
                    }

                index
            }
        // Pads to six slots; a negative count adds nothing.
        repeat(PHOTO_ITEM_COUNT - list.size) { list.add(null) }

        // Drags are limited to positions 0 through the last photo; with no photos the range is
        // 0..0.
        draggableRange = ItemDraggableRange(0, max(lastPhotoIndex, 0))
    }

    override fun areItemsTheSame(oldItem: Wrapper?, newItem: Wrapper?): Boolean {
        return oldItem?.id == newItem?.id
    }

    override fun areContentsTheSame(oldItem: Wrapper?, newItem: Wrapper?): Boolean {
        return oldItem?.id == newItem?.id
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Wrapper?) {
        // Blank slots bind nothing here; EmptyViewHolder is set up in its constructor.
        item?.let { (holder as PhotoViewHolder).bind(item, isEmpty) }
    }

    override fun submitList(update: List<Wrapper?>) {
        // Lists enter only through setPhotos, which pads them and sets lastPhotoIndex before
        // calling super.submitList.
        throw UnsupportedOperationException()
    }

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition)
            return

        // Moves the entry within the adapter's own list; moving 0 to 2 in [a, b, c] gives [b, c,
        // a].
        val editableList = getItems() as MutableList<Wrapper?>
        editableList.add(toPosition, editableList.removeAt(fromPosition))
    }

    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean {
        // Drops are allowed only onto filled slots.
        val item = getItems()!![dropPosition]
        return item != null
    }

    override fun onCheckCanStartDrag(holder: PhotoViewHolder, position: Int, x: Int, y: Int): Boolean {
        val item = getItems()!![position]
        return item != null
    }

    override fun onGetItemDraggableRange(holder: PhotoViewHolder, position: Int): ItemDraggableRange? {
        return draggableRange
    }

    fun getPhotoIds(): Array<String>? {
        return getItems()?.mapNotNull { it?.id }
            ?.toTypedArray()
    }

    fun hasPhotosAdded(): Boolean {
        return getItems()?.any { it != null } ?: false
    }

    fun hasChanged(): Boolean {
        // False when the adapter holds no list; true when the current id order differs from the
        // recorded one, for example after a drag or a removal.
        return !(getPhotoIds()?.contentEquals(photoIds) ?: true)
    }

    fun setPhotos(list: List<ProfilePhotoProto>) {
        // Let's have max 6 photos
        val photoItems = list.asSequence()
            .take(PHOTO_ITEM_COUNT)
            .map { photo -> Wrapper(photo) }
            .toMutableList<Wrapper?>()

        photoIds = list.asSequence()
            .map { it.id }
            .toList()
            .toTypedArray()

        padWithBlanks(photoItems)
        super.submitList(photoItems)
    }

    fun setSelectionChangedListener(listener: ((Boolean) -> Unit)?) {
        this.onSelectionChanged = listener
    }

    fun getListener(): ProfilePhotosController.PhotoListener? {
        return listener
    }

    fun setListener(listener: ProfilePhotosController.PhotoListener?) {
        this.listener = listener
    }

    fun removePhoto(id: String) {
        // Removes the first match and pads again, so a blank appears at the end; an unknown id
        // still triggers a full redraw.
        getItems()!!.firstOrNull { it?.id == id }
            ?.let {
                val editableList = getItems() as MutableList<Wrapper?>
                editableList.remove(it)
                padWithBlanks(editableList)
            }
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Every blank slot reports item id 0.
        return getItems()!![position]
            ?.idHash
            ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // 0 is a photo, 1 an empty slot
        return when (getItems()?.get(position) == null) {
            true -> 1

            false -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            0 -> PhotoViewHolder(
                item = ListItemProfilePhoto.inflate(inflater, parent, false),
                picasso = picassoForPhotos,
                roundTransformation = roundedTransform,
                roundButtonSize = roundButtonSize,
                onImageRemoved = { photoId: String ->
                    if (isEmpty) {
                        listener?.onDragEnded()
                    } else {
                        listener?.onPhotoRemoved(photoId)
                    }
                }
            )

            1 -> EmptyViewHolder(
                inflater.inflate(R.layout.list_item_profile_photo_empty, parent, false),
                roundButtonSize,
                { listener?.onDragStarted() },
                blankItemBackgroundDrawable?.let { ContextCompat.getDrawable(parent.context, it) }
            )

            else -> throw IllegalArgumentException("Unknown type")
        }
    }

    /**
     * Redraws every slot and tells the selection listener a drag is active; onItemDragFinished
     * does the same with false.
     */
    override fun onItemDragStarted(position: Int) {
        notifyDataSetChanged()
        onSelectionChanged?.invoke(true)
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        notifyDataSetChanged()
        onSelectionChanged?.invoke(false)
    }

    inner class Wrapper(private val images: ProfilePhotoProto) {
        val id: String = images.id
        /**
         * asLong keeps the first eight bytes of the 128-bit hash, giving a stable id for
         * getItemId.
         */
        val idHash: Long = Hashing.murmur3_128()
            .newHasher()
            .putString(images.id, Charsets.UTF_8)
            .hash()
            .asLong()

        fun getImageUrl(requestedSize: Int): String? {
            return pickProfilePhotoImage(images, requestedSize)?.url
        }

        /**
         * Equality and hashCode use only the id, in line with the diff callbacks.
         */
        override fun equals(other: Any?): Boolean {
            return if (other !is Wrapper) {
                false
            } else other.id == this.id
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }
    }

    companion object {
        private const val PHOTO_ITEM_COUNT = 6
    }
}
