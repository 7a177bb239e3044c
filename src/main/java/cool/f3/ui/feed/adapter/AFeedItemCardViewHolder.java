/*
 * Base for feed card rows that show a profile image. bind loads the subclass's getImageUrl into
 * the image view through Picasso, with rounded corners, centre crop and fit. When the URL is null
 * or blank it loads a no-avatar drawable instead, and a placeholder shows while either loads.
 * Subclasses also toggle the new-answers beacon.
 */
package cool.f3.ui.feed.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.picasso.transformations.RoundedCornersTransformation;
import cool.f3.ui.common.recycler.BaseRecyclerViewHolder;

import kotlin.text.StringsKt;

public abstract class AFeedItemCardViewHolder<T> extends BaseRecyclerViewHolder<T> {
    @BindView(R.id.img_profile)
    public ImageView image;
    @BindView(R.id.img_new_answers_beacon)
    public ImageView newAnswerBeacon;

    private final Picasso picasso;
    private final RoundedCornersTransformation transformation;

    /**
     * Both are set in the constructor: the placeholder shows while loading and the fallback is
     * used when there is no URL.
     */
    private int placeholderResId;
    private int fallbackResId;

    public AFeedItemCardViewHolder(View v, int viewType, Picasso picasso,
                                   RoundedCornersTransformation transformation) {
        super(v, viewType);
        this.picasso = picasso;
        this.transformation = transformation;

        this.placeholderResId = R.drawable.ic_placeholder_feed_avatar;
        this.fallbackResId = R.drawable.ic_no_avatar_feed;
    }

    @Override
    public void bind(T t) {
        super.bind(t);

        // Cancelling first stops an earlier request for this recycled view from writing its image
        // over the new one.
        picasso.cancelRequest(this.getImage());

        final String imageUrl = getImageUrl();
        // isBlank also covers empty and whitespace-only strings, so "  " loads fallbackResId.
        final boolean noImageUrl = imageUrl == null || StringsKt.isBlank(imageUrl);
        (noImageUrl ? picasso.load(fallbackResId) : picasso.load(getImageUrl()))
                .placeholder(placeholderResId)
                .transform(transformation)
                .centerCrop()
                .fit()
                .into(this.getImage());
    }

    /**
     * May return null or blank, in which case bind shows the fallback avatar.
     */
    protected abstract String getImageUrl();

    public final ImageView getImage() {
        return image;
    }

    public final ImageView getNewAnswerBeacon() {
        return newAnswerBeacon;
    }

    protected final void setNewAnswerVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden beacon takes no space.
        this.getNewAnswerBeacon().setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
