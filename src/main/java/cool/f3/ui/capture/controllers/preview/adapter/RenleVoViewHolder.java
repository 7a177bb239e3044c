package cool.f3.ui.capture.controllers.preview.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cool.f3.R;
import cool.f3.data.renlevo.RenleVoFunctions;
import cool.f3.db.entities.RenleVo;
import cool.f3.model.AnswerBackgroundImage;
import cool.f3.picasso.transformation.RoundedCornersTransformation;
import cool.f3.ui.common.recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one answer background thumbnail and marks it when it is selected. A click hands the bound
 * item to the listener.
 */
public final class RenleVoViewHolder extends BaseViewHolder<RenleVo> {
    private final RenleVoFunctions backgroundFunctions;
    private final RenleVoListener listener;
    @BindView(R.id.img_background_thumbnail)
    public ImageView backgroundThumbnailImage;
    @BindView(R.id.view_selected_state)
    public View selectedStateView;
    private final RoundedCornersTransformation cornerTransform;
    private final int thumbnailSize;

    public interface RenleVoListener {
        void onBackgroundClick(RenleVo renleVo);

        boolean isBackgroundSelected(String str);
    }

    public RenleVoViewHolder(final View view, RenleVoFunctions renleVoFunctions, RenleVoListener renleVoListener) {
        super(view);
        this.backgroundFunctions = renleVoFunctions;
        this.listener = renleVoListener;
        // Corner radius and thumbnail size are pixel sizes, read once for each holder from
        // dimension resources.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(view.getResources().getDimensionPixelSize(R.dimen.background_images_corner_radius), 0, 0, 0, null, null, 60, null);
        this.cornerTransform = roundedCornersTransformation;
        this.thumbnailSize = view.getResources().getDimensionPixelSize(R.dimen.background_image_thumbnail_size);
        // Views are injected only from here on; before this the getters throw.
        ButterKnife.bind(this, view);
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override  // android.view.View$OnClickListener
            public final void onClick(View view) {
                RenleVoViewHolder.onItemClick(RenleVoViewHolder.this, view);
            }
        });
    }

    private static final void onItemClick(RenleVoViewHolder renleVoViewHolder, View view) {
        renleVoViewHolder.listener.onBackgroundClick(renleVoViewHolder.getItem());
    }

    @Override // cool.f3.ui.common.recycler.BaseViewHolder
    public void bind(RenleVo renleVo) {
        super.bind(renleVo);
        AnswerBackgroundImage image = renleVo.getImage();
        // A background without an image loads nothing, but the selection marker below is still
        // updated.
        if (image != null) {
            // The thumbnail appears without a fade-in, and the placeholder shows while it loads.
            this.backgroundFunctions.loadImage(renleVo.getId(), image, this.thumbnailSize).transform(this.cornerTransform).noFade().placeholder(R.drawable.ic_placeholder_background_image).into(getBackgroundThumbnailImage());
        }
        // Selection is checked by id only at bind time, so
        // the marker changes only when the item is bound again.
        getSelectedStateView().setVisibility(this.listener.isBackgroundSelected(renleVo.getId()) ? View.VISIBLE : View.GONE);
    }

    public final ImageView getBackgroundThumbnailImage() {
        ImageView imageView = this.backgroundThumbnailImage;
        if (imageView != null) {
            return imageView;
        }
        // This call always throws; the throw null after it is never reached.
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
