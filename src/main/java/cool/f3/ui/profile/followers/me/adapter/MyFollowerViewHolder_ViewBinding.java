/*
 * Extends the base user-row binding with the remove-from-followers button of MyFollowerViewHolder.
 * Base fields are bound first, then the button's debounced click is routed to
 * onRemoveFromFollowersClick. unbind reverses this order: it detaches the button first and then
 * lets the base binding clear its own fields.
 */
package cool.f3.ui.profile.followers.me.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.profile.common.BaseUserViewHolder_ViewBinding;

public final class MyFollowerViewHolder_ViewBinding extends BaseUserViewHolder_ViewBinding {
  private MyFollowerViewHolder target;

  private View removeFromFollowersView;

  public MyFollowerViewHolder_ViewBinding(final MyFollowerViewHolder target, View source) {
    // Binds the shared user-row views before the button is added here.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_remove_from_followers, "method 'onRemoveFromFollowersClick'");
    removeFromFollowersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveFromFollowersClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    removeFromFollowersView.setOnClickListener(null);
    removeFromFollowersView = null;

    // Base cleanup runs last, after this class has released its own button listener.
    super.unbind();
  }
}
