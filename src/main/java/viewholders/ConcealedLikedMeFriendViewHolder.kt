package viewholders

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.BffFriend
import cool.f3.ui.common.recycler.ItemViewHolder
import transformations.RoundedTransformation

/**
 * A user who liked the current user but stays hidden until unlocked: only a darkened placeholder
 * shows, and a tap hands the locked user's id to onSelected.
 */
class ConcealedLikedMeFriendViewHolder(
    view: View,
    private val picasso: Picasso,
    private val transformation: RoundedTransformation,
    private val onSelected: (String) -> Unit
) : ItemViewHolder<BffFriend>(view) {

    private val image: ImageView = view.findViewById(R.id.img_profile)

    init {
        view.setOnClickListener { onSelected(getItem().userId) }
    }

    override fun bind(item: BffFriend) {
        super.bind(item)
        picasso.load(R.drawable.ic_no_avatar_feed)
            .transform(transformation)
            .centerCrop()
            .fit()
            .into(image)
    }
}
