/*
 * Binds the comment overlay's six views into a controller object: the container, the comment
 * input, the submit button, the quick-reaction row, the emoji grid and the pusher view. Every
 * lookup is required, so a layout missing any id fails when the binding is built. unbind() nulls
 * all six fields and can run only once.
 */
package cool.f3.ui.answer.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class CommentOverlayController_ViewBinding implements Unbinder {
  private CommentOverlayController target;

  public CommentOverlayController_ViewBinding(CommentOverlayController target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the view to the given class and throws with the quoted
    // field name if the cast fails, so the layout must use these exact view types.
    target.commentOverlay = Utils.findRequiredViewAsType(source, R.id.container_comment_overlay, "field 'commentOverlay'", ViewGroup.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'commentEdit'", EditText.class);
    target.submitCommentBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit_comment, "field 'submitCommentBtn'", ImageView.class);
    target.quickReactionContainer = Utils.findRequiredViewAsType(source, R.id.container_quick_reactions, "field 'quickReactionContainer'", LinearLayout.class);
    target.quickEmojisGrid = Utils.findRequiredViewAsType(source, R.id.list_reaction_emojis, "field 'quickEmojisGrid'", RecyclerView.class);
    target.pusher = Utils.findRequiredView(source, R.id.pusher, "field 'pusher'");
  }

  @Override
  public void unbind() {
    CommentOverlayController target = this.target;
    // A second unbind() throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentOverlay = null;
    target.commentEdit = null;
    target.submitCommentBtn = null;
    target.quickReactionContainer = null;
    target.quickEmojisGrid = null;
    target.pusher = null;
  }
}
