/*
 * Extends the base question binding with the avatar image. It calls the parent constructor first
 * so the shared fields and options button are bound, then binds the avatar as both a field and a
 * debounced click target. unbind() clears its own part before delegating to the parent.
 */
package cool.f3.ui.feed.adapter.questions;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public class AQuestionUserViewHolder_ViewBinding extends AQuestionViewHolder_ViewBinding {
  private AQuestionUserViewHolder target;

  private View viewAvatar;

  public AQuestionUserViewHolder_ViewBinding(final AQuestionUserViewHolder target, View source) {
    // The parent binds the question text, timer and options button before this class adds the
    // avatar.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'avatarImage' and method 'onAvatarClick'");
    // castView checks the found view is an ImageView before assigning it.
    target.avatarImage = Utils.castView(view, R.id.img_avatar, "field 'avatarImage'", ImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
  }

  @Override
  public void unbind() {
    AQuestionUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImage = null;

    viewAvatar.setOnClickListener(null);
    viewAvatar = null;

    // The parent's unbind() runs last; it has its own target field and its own double-call check.
    super.unbind();
  }
}
