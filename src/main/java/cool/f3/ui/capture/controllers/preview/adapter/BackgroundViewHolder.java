/*
 * Shows one Background item in a recycler list as a rounded thumbnail with a selection marker, and
 * reports taps on it. The constructor reads the corner radius and thumbnail size from resources
 * once, binds the two views through ButterKnife and sets one click listener on the row. bind
 * starts the image load through BackgroundFunctions and asks the listener whether the item's id is
 * selected. A tap hands the holder's current item back to the same listener.
 */
package cool.f3.ui.capture.controllers.preview.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cool.f3.R;
import cool.f3.data.background.BackgroundFunctions;
import cool.f3.db.entities.Background;
import cool.f3.model.AnswerBackgroundImage;
import cool.f3.picasso.transformation.RoundedCornersTransformation;
import cool.f3.ui.common.recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundViewHolder extends BaseViewHolder<Background> {
    private final BackgroundFunctions backgroundFunctions;
    private final BackgroundListener listener;
    @BindView(R.id.img_background_thumbnail)
    public ImageView backgroundThumbnailImage;
    @BindView(R.id.view_selected_state)
    public View selectedStateView;
    private final RoundedCornersTransformation cornerTransform;
    private final int thumbnailSize;

    /**
     * Supplied by the list's owner: it receives taps with the full Background and answers
     * selection queries by the background's id.
     */
    public interface BackgroundListener {
        void onBackgroundClick(Background background);

        boolean isBackgroundSelected(String str);
    }

    public BackgroundViewHolder(final View view, BackgroundFunctions backgroundFunctions, BackgroundListener backgroundListener) {
        super(view);
        this.backgroundFunctions = backgroundFunctions;
        this.listener = backgroundListener;
        // The transformation and size are computed once per holder and reused on every bind, since
        // a recycled holder is bound many times.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(view.getResources().getDimensionPixelSize(R.dimen.background_images_corner_radius), 0, 0, 0, null, null, 60, null);
        this.cornerTransform = roundedCornersTransformation;
        this.thumbnailSize = view.getResources().getDimensionPixelSize(R.dimen.background_image_thumbnail_size);
        // The two views must be bound here before bind runs, or the getters below throw.
        ButterKnife.bind(this, view);
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override  // android.view.View$OnClickListener
            public final void onClick(View view) {
                BackgroundViewHolder.onItemClick(BackgroundViewHolder.this, view);
            }
        });
    }

    private static final void onItemClick(BackgroundViewHolder backgroundViewHolder, View view) {
        backgroundViewHolder.listener.onBackgroundClick(backgroundViewHolder.getItem());
    }

    @Override // cool.f3.ui.common.recycler.BaseViewHolder
    public void bind(Background background) {
        super.bind(background);
        AnswerBackgroundImage image = background.getImage();
        // Without an image nothing is loaded and the thumbnail is not cleared, so a recycled
        // holder keeps showing its previous picture.
        if (image != null) {
            this.backgroundFunctions.loadImage(background.getId(), image, this.thumbnailSize).transform(this.cornerTransform).noFade().placeholder(R.drawable.ic_placeholder_background_image).into(getBackgroundThumbnailImage());
        }
        // Selection is checked by id only at bind time, so
        // the marker changes only when the item is bound again.
        getSelectedStateView().setVisibility(this.listener.isBackgroundSelected(background.getId()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the bound view, or throws an uninitialized property error naming the field if
     * ButterKnife never set it.
     */
    public final ImageView getBackgroundThumbnailImage() {
        ImageView imageView = this.backgroundThumbnailImage;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("backgroundThumbnailImage");
        throw null;
    }

    public final View getSelectedStateView() {
        View view = this.selectedStateView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectedStateView");
        throw null;
    }
}
