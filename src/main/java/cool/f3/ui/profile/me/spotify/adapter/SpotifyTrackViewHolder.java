/*
 * Shows one Track row in a list: its title, an album image loaded through Picasso, a dimmed look
 * for unavailable tracks and an optional checkbox. The constructor binds the views with
 * ButterKnife and sends row clicks to the handler with the currently bound item, so bindItem or
 * bindItemWithCheckbox must run before a click is useful. Rows are reused, so each bind cancels
 * the earlier image load before starting a new one.
 */
package cool.f3.ui.profile.me.spotify.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.entities.Track;
import cool.f3.image.transform.RoundedCornersTransformation;
import cool.f3.ui.common.recycler.BaseViewHolder;
import cool.f3.utils.DistanceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * RecyclerView ViewHolder for a Spotify track.
 */
public final class SpotifyTrackViewHolder extends BaseViewHolder<Track> {

    @BindView(R.id.img_album)
    public ImageView albumImage;

    @BindView(R.id.text_title)
    public TextView titleText;

    @BindView(R.id.checkbox)
    public View checkbox;

    /**
     * Picasso instance and transformation are shared in from outside and reused for every track
     * this row shows.
     */
    private final Picasso picasso;
    private final RoundedCornersTransformation transformation;


    /**
     * All four arguments must be non-null; the checks throw otherwise.
     */
    public SpotifyTrackViewHolder(View view, Picasso picasso,
            RoundedCornersTransformation transformation,
            final Function1<? super Track, Unit> clickHanlder) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(transformation, "transformation");
        Intrinsics.checkNotNullParameter(clickHanlder, "clickHanlder");
        this.picasso = picasso;
        this.transformation = transformation;
        ButterKnife.bind(this, view);
        // getItem is read at click time, so a reused row reports the track it shows now rather
        // than the one it held when created.
        view.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(clickHanlder, "$clickHanlder");
            Intrinsics.checkNotNullParameter(SpotifyTrackViewHolder.this, "this$0");
            clickHanlder.invoke(SpotifyTrackViewHolder.this.getItem());
        });
    }

    @Override
    public void bindItem(Track t) {
        Intrinsics.checkNotNullParameter(t, "t");
        super.bindItem(t);
        // Cancelling first stops a slower load for a track this row showed earlier from landing
        // over the new image.
        this.picasso.cancelRequest(this.getAlbumImage());
        this.getTitleText().setText(t.getTitle(this.getTitleText().getContext()));
        // The placeholder shows until the image arrives; fit and centerCrop size it to the
        // ImageView before the shared transformation is applied.
        this.picasso.load(DistanceUtils.toImageUrl(t.getAlbumImageId()))
                .placeholder(R.drawable.ic_placeholder_10)
                .fit()
                .centerCrop()
                .transform(this.transformation)
                .into(this.getAlbumImage());
        // Unavailable tracks are drawn at 30% opacity, and available ones are set back to full,
        // which a recycled row needs.
        this.itemView.setAlpha(t.isUnavailable() ? 0.3F : 1.0F);
    }

    /**
     * Binds as bindItem does and then sets checkbox visibility; GONE removes it from layout rather
     * than only hiding it.
     */
    public final void bindItemWithCheckbox(Track t, boolean checkboxVisible) {
        Intrinsics.checkNotNullParameter(t, "t");
        bindItem(t);
        this.getCheckbox().setVisibility(checkboxVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Each getter throws instead of returning null when ButterKnife has not filled the field yet.
     */
    public final ImageView getAlbumImage() {
        ImageView albumImage = this.albumImage;
        if (albumImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumImage");
        }

        return albumImage;
    }

    public final View getCheckbox() {
        View checkbox = this.checkbox;
        if (checkbox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("checkbox");
        }

        return checkbox;
    }

    public final TextView getTitleText() {
        TextView titleText = this.titleText;
        if (titleText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleText");
        }

        return titleText;
    }
}
