/*
 * Picasso callback for the answer photo: on success it sets the optional gradient drawable as the
 * picture view's background, and it ignores errors.
 */
package cool.f3.ui.chat.messages.adapter;

import android.graphics.drawable.Drawable;

import com.squareup.picasso.Callback;

public final class ImageLoadCallback implements Callback {
  final Drawable drawable;
  final AAnswerMessageViewHolder holder;

  ImageLoadCallback(Drawable drawable, AAnswerMessageViewHolder holder) {
    this.drawable = drawable;
    this.holder = holder;
  }

  @Override
  public void onSuccess() {
    // With no gradient the picture view's background is left as it was.
    if (drawable != null) {
      holder.getPictureImg().setBackground(drawable);
    }
  }

  @Override
  public void onError(Exception e) {
  }
}
