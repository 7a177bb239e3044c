/*
 * Binds a thumbnail widget's topic text, images, media card, video icon and remove-topic button
 * into the widget's fields. Clicks on the remove button go to onRemoveTopicClick. unbind clears
 * all seven fields and the button's listener, and can run only once per binding.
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

public final class MediaThumbnailWidget_ViewBinding implements Unbinder {
  private MediaThumbnailWidget target;

  /**
   * This is the same view as removeTopicBtn. It is kept here so detaching its listener does not
   * depend on the widget's field.
   */
  private View removeTopicButton;

  public MediaThumbnailWidget_ViewBinding(final MediaThumbnailWidget target, View source) {
    this.target = target;

    View view;
    target.topicText = Utils.findRequiredViewAsType(source, R.id.text_topic, "field 'topicText'", TextView.class);
    target.pictureImg = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'pictureImg'", ImageView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'backgroundImage'", ImageView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    target.mediaContainer = Utils.findRequiredViewAsType(source, R.id.container_media, "field 'mediaContainer'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_remove_topic, "field 'removeTopicBtn' and method 'onRemoveTopicClick'");
    target.removeTopicBtn = view;
    removeTopicButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemoveTopicClick();
      }
    });
    // This lookup has no type check, so any view class under that id is accepted.
    target.videoIconImg = Utils.findRequiredView(source, R.id.ic_video, "field 'videoIconImg'");
  }

  @Override
  public void unbind() {
    MediaThumbnailWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicText = null;
    target.pictureImg = null;
    target.backgroundImage = null;
    target.avatarImg = null;
    target.mediaContainer = null;
    target.removeTopicBtn = null;
    target.videoIconImg = null;

    // The remove button is the only view given a listener, so it is the only one detached.
    removeTopicButton.setOnClickListener(null);
    removeTopicButton = null;
  }
}
