/*
 * Binds the views of a media question layout into a MediaQuestionWidget's fields and routes clicks
 * on the remove-topic button to its onRemoveTopicClick method. The constructor looks up each view
 * by id under source, and any missing view makes it fail at once. unbind clears all of this and
 * may be called only once.
 */
package cool.f3.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class MediaQuestionWidget_ViewBinding implements Unbinder {
  private MediaQuestionWidget target;

  /**
   * Held here as well as on the target, so unbind can still detach the click listener after the
   * target field is nulled.
   */
  private View removeTopicView;

  public MediaQuestionWidget_ViewBinding(final MediaQuestionWidget target, View source) {
    this.target = target;

    View view;
    target.topicText = Utils.findRequiredViewAsType(source, R.id.text_topic, "field 'topicText'", TextView.class);
    target.questionPictureImg = Utils.findRequiredViewAsType(source, R.id.img_question_picture, "field 'questionPictureImg'", ImageView.class);
    target.questionAvatarImg = Utils.findRequiredViewAsType(source, R.id.img_question_avatar, "field 'questionAvatarImg'", ImageView.class);
    target.mediaContainer = Utils.findRequiredViewAsType(source, R.id.container_media, "field 'mediaContainer'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_remove_topic, "field 'removeTopicBtn' and method 'onRemoveTopicClick'");
    target.removeTopicBtn = view;
    removeTopicView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks, so a quick double tap
    // does not run onRemoveTopicClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveTopicClick();
      }
    });
    target.videoIconImg = Utils.findRequiredView(source, R.id.ic_video, "field 'videoIconImg'");
  }

  @Override
  public void unbind() {
    MediaQuestionWidget target = this.target;
    // The first call sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicText = null;
    target.questionPictureImg = null;
    target.questionAvatarImg = null;
    target.mediaContainer = null;
    target.removeTopicBtn = null;
    target.videoIconImg = null;

    // Detaching the listener ends the view's reference to the anonymous listener, which still
    // holds the widget.
    removeTopicView.setOnClickListener(null);
    removeTopicView = null;
  }
}
