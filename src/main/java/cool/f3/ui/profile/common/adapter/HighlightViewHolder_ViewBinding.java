/*
 * Binds a HighlightViewHolder's picture image, background image and video view by id from the item
 * view, failing fast if any view is missing or either image is not an ImageView. unbind clears
 * those references and can run only once.
 */
package cool.f3.ui.profile.common.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class HighlightViewHolder_ViewBinding implements Unbinder {
  private HighlightViewHolder target;

  public HighlightViewHolder_ViewBinding(HighlightViewHolder target, View source) {
    this.target = target;

    target.pictureImage = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'pictureImage'", ImageView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.img_background_image, "field 'backgroundImageView'", ImageView.class);
    // The video view is kept as a plain View, so it is not type-checked.
    target.videoImg = Utils.findRequiredView(source, R.id.img_video, "field 'videoImg'");
  }

  @Override
  public void unbind() {
    HighlightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureImage = null;
    target.backgroundImageView = null;
    target.videoImg = null;
  }
}
