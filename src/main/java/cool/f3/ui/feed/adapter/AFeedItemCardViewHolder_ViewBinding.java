/*
 * Assigns the profile image and new-answers beacon views to the holder's fields at construction
 * and nulls both on unbind. A second unbind throws.
 */
package cool.f3.ui.feed.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public class AFeedItemCardViewHolder_ViewBinding implements Unbinder {
  private AFeedItemCardViewHolder target;

  public AFeedItemCardViewHolder_ViewBinding(AFeedItemCardViewHolder target, View source) {
    this.target = target;

    // Each description names the field for the error raised when the view is missing or of another
    // type.
    target.image = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'image'", ImageView.class);
    target.newAnswerBeacon = Utils.findRequiredViewAsType(source, R.id.img_new_answers_beacon, "field 'newAnswerBeacon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AFeedItemCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.newAnswerBeacon = null;
  }
}
