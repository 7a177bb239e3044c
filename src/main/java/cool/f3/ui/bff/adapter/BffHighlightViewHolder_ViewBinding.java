/*
 * Finds the picture, background and video-badge views of a highlight row and stores them in a
 * BffHighlightViewHolder's fields. It sets no listeners. unbind nulls the three fields and throws
 * if it is called a second time.
 */
package cool.f3.ui.bff.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class BffHighlightViewHolder_ViewBinding implements Unbinder {
  private BffHighlightViewHolder target;

  public BffHighlightViewHolder_ViewBinding(BffHighlightViewHolder target, View source) {
    this.target = target;

    target.pictureImage = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'pictureImage'", ImageView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.img_background_image, "field 'backgroundImageView'", ImageView.class);
    // The badge is kept as a plain View; bind only toggles its visibility.
    target.videoImg = Utils.findRequiredView(source, R.id.img_video, "field 'videoImg'");
  }

  @Override
  public void unbind() {
    BffHighlightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureImage = null;
    target.backgroundImageView = null;
    target.videoImg = null;
  }
}
