/*
 * Binds views from a fragment's layout to the fragment's fields and wires their click handlers,
 * then undoes both on unbind. The constructor looks up each required view by id in the source
 * view, casts it where the field has a specific type, and installs debouncing click listeners that
 * forward to the fragment's handler methods. The six clickable views are also kept in this
 * object's fields so unbind can detach their listeners. unbind may run once: it clears the target
 * reference first, so a second call throws IllegalStateException.
 */
package cool.f3.ui.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.AnswerViewGroup;
import cool.f3.ui.widget.Checkbox;
import cool.f3.ui.widget.textureview.ScalingTextureView;

public final class MediaQuestionViewFragment_ViewBinding implements Unbinder {
  private MediaQuestionViewFragment target;

  /**
   * Raw clickable views held here only so unbind can remove their listeners later.
   */
  private View replyView;

  private View avatarView;

  private View followView;

  private View usernameView;

  private View moreOptionsView;

  /**
   * The close button has no field on the fragment, so this is its only stored reference.
   */
  private View closeView;

  public MediaQuestionViewFragment_ViewBinding(final MediaQuestionViewFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the id is absent; the quoted string names the field
    // and handler for that error message.
    target.answerViewGroup = Utils.findRequiredViewAsType(source, R.id.answer_view_group, "field 'answerViewGroup'", AnswerViewGroup.class);
    target.pictureImg = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'pictureImg'", ImageView.class);
    target.scalingTextureView = Utils.findRequiredViewAsType(source, R.id.surface_video, "field 'scalingTextureView'", ScalingTextureView.class);
    target.loadingVideoProgress = Utils.findRequiredView(source, R.id.progress, "field 'loadingVideoProgress'");
    view = Utils.findRequiredView(source, R.id.btn_reply, "field 'replyBtn' and method 'onReplyClick'");
    target.replyBtn = view;
    replyView = view;
    // Each listener suppresses rapid repeat clicks before forwarding, and captures the fragment
    // through the final constructor parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReplyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'avatarImg' and method 'onAvatarClick'");
    // The view is found first and cast separately so the untyped view can carry the listener while
    // the typed one goes into the field.
    target.avatarImg = Utils.castView(view, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    target.verifiedAccountIndicator = Utils.findRequiredView(source, R.id.img_profile_verified_account, "field 'verifiedAccountIndicator'");
    view = Utils.findRequiredView(source, R.id.checkbox_follow, "field 'followCheckbox' and method 'onFollowClick'");
    target.followCheckbox = Utils.castView(view, R.id.checkbox_follow, "field 'followCheckbox'", Checkbox.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowClick();
      }
    });
    // The username text reuses onAvatarClick, so tapping the name or the avatar runs the same
    // handler.
    view = Utils.findRequiredView(source, R.id.text_username, "field 'usernameText' and method 'onAvatarClick'");
    target.usernameText = Utils.castView(view, R.id.text_username, "field 'usernameText'", TextView.class);
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    target.bottomGradient = Utils.findRequiredView(source, R.id.view_bottom_gradient, "field 'bottomGradient'");
    view = Utils.findRequiredView(source, R.id.btn_more_options, "field 'moreOptionsBtn' and method 'onMoreOptionsClick'");
    target.moreOptionsBtn = view;
    moreOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreOptionsClick();
      }
    });
    // Bound for its click only; no fragment field is assigned, so unbind has nothing to null for
    // it.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    MediaQuestionViewFragment target = this.target;
    // Nulling target before clearing fields makes a repeated unbind fail here instead of touching
    // already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerViewGroup = null;
    target.pictureImg = null;
    target.scalingTextureView = null;
    target.loadingVideoProgress = null;
    target.replyBtn = null;
    target.avatarImg = null;
    target.verifiedAccountIndicator = null;
    target.followCheckbox = null;
    target.usernameText = null;
    target.bottomGradient = null;
    target.moreOptionsBtn = null;

    // Removing listeners drops the views' hold on the anonymous listeners, which otherwise keep
    // the fragment reachable.
    replyView.setOnClickListener(null);
    replyView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    followView.setOnClickListener(null);
    followView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
    moreOptionsView.setOnClickListener(null);
    moreOptionsView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
