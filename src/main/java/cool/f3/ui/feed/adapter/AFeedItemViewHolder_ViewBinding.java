/*
 * Binds the new-answers beacon ImageView to an AFeedItemViewHolder and clears it on unbind. The
 * class is not final, so another binding may extend it and chain its constructor and unbind.
 */
package cool.f3.ui.feed.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public class AFeedItemViewHolder_ViewBinding implements Unbinder {
  private AFeedItemViewHolder target;

  public AFeedItemViewHolder_ViewBinding(AFeedItemViewHolder target, View source) {
    this.target = target;

    target.newAnswerBeacon = Utils.findRequiredViewAsType(source, R.id.img_new_answers_beacon, "field 'newAnswerBeacon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AFeedItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.newAnswerBeacon = null;
  }
}
