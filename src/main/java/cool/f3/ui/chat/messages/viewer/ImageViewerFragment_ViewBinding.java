/*
 * Looks up the picture view and progress bar in the inflated root and stores them on the fragment.
 * unbind() later nulls them so the fragment no longer holds the view tree.
 */
package cool.f3.ui.chat.messages.viewer;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class ImageViewerFragment_ViewBinding implements Unbinder {
  private ImageViewerFragment target;

  public ImageViewerFragment_ViewBinding(ImageViewerFragment target, View source) {
    this.target = target;

    // Both lookups throw an exception naming the field if the id is absent or the view is not of
    // the requested type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ImageViewerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.progressBar = null;
  }
}
