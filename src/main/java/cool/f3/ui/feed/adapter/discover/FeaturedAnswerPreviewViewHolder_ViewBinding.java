/*
 * Binds the preview's picture, background, video marker, username and verified-badge views into
 * FeaturedAnswerPreviewViewHolder, and makes a tap on the username call onUsernameClick. unbind
 * reverses this once: it nulls the five holder fields, then removes the listener from the username
 * view. It does so through a private reference, because the holder's own field has already been
 * cleared by then.
 */
package cool.f3.ui.feed.adapter.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class FeaturedAnswerPreviewViewHolder_ViewBinding implements Unbinder {
  private FeaturedAnswerPreviewViewHolder target;

  private View usernameTextView;

  public FeaturedAnswerPreviewViewHolder_ViewBinding(
      final FeaturedAnswerPreviewViewHolder target, View source) {
    this.target = target;

    View view;
    target.pictureImage = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'pictureImage'", ImageView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.img_background_image, "field 'backgroundImageView'", ImageView.class);
    target.videoImg = Utils.findRequiredView(source, R.id.img_video, "field 'videoImg'");
    // The username view is looked up untyped so the same instance can carry the listener, then
    // castView checks it is a TextView and throws otherwise.
    view = Utils.findRequiredView(source, R.id.text_username, "field 'usernameText' and method 'onUsernameClick'");
    target.usernameText = Utils.castView(view, R.id.text_username, "field 'usernameText'", TextView.class);
    usernameTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUsernameClick();
      }
    });
    target.verifiedAccountImg = Utils.findRequiredViewAsType(source, R.id.img_verified_account, "field 'verifiedAccountImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeaturedAnswerPreviewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureImage = null;
    target.backgroundImageView = null;
    target.videoImg = null;
    target.usernameText = null;
    target.verifiedAccountImg = null;

    // The listener captures the holder, so leaving it attached would keep the holder reachable
    // from the view.
    usernameTextView.setOnClickListener(null);
    usernameTextView = null;
  }
}
