/*
 * Attaches three child views of a ShareBar, found by id inside the given root view, to its fields,
 * and detaches them again. The constructor fills the fields, and unbind nulls them.
 */
package cool.f3.ui.widget.sharebar;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class ShareBar_ViewBinding implements Unbinder {
  private ShareBar shareBar;

  public ShareBar_ViewBinding(ShareBar shareBar, View view) {
    this.shareBar = shareBar;
    // Each lookup fails with an exception if the id is missing or the view is not of the requested
    // class, so the layout must contain all three.
    shareBar.shareOptionsRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_share_options, "field 'shareOptionsRecyclerView'", RecyclerView.class);
    shareBar.answerImageView = Utils.findRequiredViewAsType(view, R.id.img_answer_picture, "field 'answerImageView'", ImageView.class);
    shareBar.backgroundImageView = Utils.findRequiredViewAsType(view, R.id.img_background_image, "field 'backgroundImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareBar shareBar = this.shareBar;
    // The ShareBar reference is cleared just below, so a second unbind call lands here and throws.
    if (shareBar == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.shareBar = null;

    shareBar.shareOptionsRecyclerView = null;
    shareBar.answerImageView = null;
    shareBar.backgroundImageView = null;
  }
}
