/*
 * setItems replaces the whole list and redraws every row. Each bind picks one picture URL, cancels
 * any earlier load on the recycled holder, and attaches a tap that reports the item's id to
 * whatever listener is set when the tap happens.
 */
package cool.f3.ui.discovery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import cool.app.db.entities.MediaType2
import cool.app.db.pojo.AnswerHighlight
import cool.f3.R
import cool.f3.data.answers.pickAnswerPhotoSize
import cool.f3.ui.profile.common.adapter.Listener
import transformations.RoundedTransformation as RoundedCornersTransformation

/**
 * The highlight strip of a discovered person: one picture a highlight (a video's screenshot), marked when it
 * is a video; a tap hands its answer to the listener. The pictures carry no answer background, so the
 * background loader is taken and not read.
 */
class HighlightsAdapter(
    private val inflater: LayoutInflater,
    private val picassoForPhotos: Picasso,
    @Suppress("UNUSED_PARAMETER") picassoForBackgroundImages: Picasso,
    private val roundedCornersTransformation: RoundedCornersTransformation
) : RecyclerView.Adapter<HighlightsAdapter.HighlightHolder>() {

    var listener: Listener? = null

    private var items: List<AnswerHighlight> = emptyList()

    fun setItems(items: List<AnswerHighlight>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HighlightHolder(inflater.inflate(R.layout.list_item_highlight, parent, false))

    override fun onBindViewHolder(holder: HighlightHolder, position: Int) {
        val item = items[position]
        val resources = holder.itemView.resources
        val width = resources.getDimensionPixelSize(R.dimen.discovery_people_highlight_item_width)
        val height = resources.getDimensionPixelSize(R.dimen.discovery_people_highlight_item_height)
        holder.video.visibility = if (item.answerFormat == MediaType2.VIDEO) View.VISIBLE else View.GONE
        // A photo with at least one size is used, at the size pickAnswerPhotoSize chooses for the
        // item width. No photo, or a photo with an empty size list, falls back to the video
        // screenshot; if neither is present the URL is null.
        val url = item.photo?.takeIf { it.sizesList.isNotEmpty() }?.let { pickAnswerPhotoSize(it.sizesList.toTypedArray(), width).url }
            ?: item.video?.screenshotUrl
        // Holders are recycled, so without this a slower load started for an earlier item could
        // land on this picture after the new one.
        picassoForPhotos.cancelRequest(holder.picture)
        // A null or blank URL clears the picture so the recycled holder shows no old image.
        if (url.isNullOrBlank()) {
            holder.picture.setImageDrawable(null)
        } else {
            picassoForPhotos.load(url).resize(width, height).centerCrop().transform(roundedCornersTransformation).into(holder.picture)
        }
        // The listener is read at tap time, so one set after binding still gets the click; when it
        // is null the tap is dropped.
        holder.picture.setOnClickListener { listener?.onHighlightClick(item.id) }
    }

    class HighlightHolder(view: View) : RecyclerView.ViewHolder(view) {
        val picture: ImageView = view.findViewById<ImageView>(R.id.img_picture)!!
        val video: View = view.findViewById<View>(R.id.img_video)!!
    }
}
