/*
 * Assigns the new-answers beacon ImageView, looked up by id in the item view, to a
 * FeedItemDiscoverPeopleViewHolder and nulls it on unbind. A missing beacon, or one that is not an
 * ImageView, makes construction throw.
 */
package cool.f3.ui.feed.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class FeedItemDiscoverPeopleViewHolder_ViewBinding implements Unbinder {
  private FeedItemDiscoverPeopleViewHolder target;

  public FeedItemDiscoverPeopleViewHolder_ViewBinding(FeedItemDiscoverPeopleViewHolder target,
      View source) {
    this.target = target;

    target.newAnswerBeacon = Utils.findRequiredViewAsType(source, R.id.img_new_answers_beacon, "field 'newAnswerBeacon'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedItemDiscoverPeopleViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // A second unbind throws, since the holder reference is already cleared.
    this.target = null;

    target.newAnswerBeacon = null;
  }
}
