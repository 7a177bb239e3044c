/*
 * Stores the profile image and the liked-count text view of a tired-of-swiping popup into a
 * TiredOfSwipingPopupController. It attaches no listeners, so unbind only nulls those two fields
 * and rejects a second call.
 */
package cool.f3.ui.bff;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class TiredOfSwipingPopupController_ViewBinding implements Unbinder {
  private TiredOfSwipingPopupController target;

  public TiredOfSwipingPopupController_ViewBinding(TiredOfSwipingPopupController target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imageView'", ImageView.class);
    target.textViewLikedCount = Utils.findRequiredViewAsType(source, R.id.text_liked_total_count, "field 'textViewLikedCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TiredOfSwipingPopupController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target already null and throws before touching the fields.
    this.target = null;

    target.imageView = null;
    target.textViewLikedCount = null;
  }
}
