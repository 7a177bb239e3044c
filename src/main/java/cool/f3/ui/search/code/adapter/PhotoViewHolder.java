/*
 * Shows one Photo in a list row. The constructor binds imgPicture from the row view, and each bind
 * call loads the photo's file path into it with Picasso, scaled to fill the view and
 * center-cropped. It also routes row clicks to the PhotoClickListener with that photo.
 */
package cool.f3.ui.search.code.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.ui.common.recycler.BaseViewHolder;

import java.io.File;

import model.Photo;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewHolder extends BaseViewHolder<Photo> {

    @BindView(R.id.img_picture)
    public ImageView imgPicture;

    private final Picasso picasso;
    private final PhotoClickListener listener;

    public PhotoViewHolder(View view, Picasso picasso, PhotoClickListener listener) {
        super(view);
        this.picasso = picasso;
        this.listener = listener;

        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(Photo t) {
        // Rebinding replaces the previous listener, so a recycled row reports only the photo it
        // currently shows.
        itemView.setOnClickListener(v -> this.listener.onPhotoClick(t));

        this.picasso.load(Uri.fromFile(new File(t.getPath())))
                .fit().centerCrop()
                .into(getImgPicture());

    }

    public final ImageView getImgPicture() {
        ImageView imageView = this.imgPicture;
        if(imageView != null) {
            return imageView;
        } else {
            // Throws UninitializedPropertyAccessException while imgPicture is still null; the
            // throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("imgPicture");
            throw null;
        }
    }

    public interface PhotoClickListener {
        void onPhotoClick(Photo photo);
    }
}
