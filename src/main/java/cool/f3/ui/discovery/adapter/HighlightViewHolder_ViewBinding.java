/*
 * Stores the highlight item's picture, background image and video marker views on a
 * HighlightViewHolder, checking that the two images are ImageViews, and nulls all three on unbind.
 */
package cool.f3.ui.discovery.adapter;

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
    target.videoImg = Utils.findRequiredView(source, R.id.img_video, "field 'videoImg'");
  }

  @Override
  public void unbind() {
    HighlightViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Unbind runs only once: with the holder reference cleared, a repeated call throws instead of
    // nulling the fields again.
    this.target = null;

    target.pictureImage = null;
    target.backgroundImageView = null;
    target.videoImg = null;
  }
}
