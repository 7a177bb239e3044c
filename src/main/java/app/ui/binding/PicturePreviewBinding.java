/*
 * Binds an existing view tree holding a picture preview with close and send image views, all three
 * required under a FrameLayout root. bind looks up btn_close, btn_send and img_picture_preview in
 * that order and constructs the binding only when each one is found. Otherwise it throws a
 * NullPointerException carrying the first missing resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class PicturePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ImageView picturePreview;

  private PicturePreviewBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView closeButton, @NonNull final ImageView sendButton,
      @NonNull final ImageView picturePreview) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.sendButton = sendButton;
    this.picturePreview = picturePreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturePreviewBinding bind(@NonNull final View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    // If both btn_close and btn_send are missing, only btn_close is reported, because the first
    // failed check breaks out before the second lookup runs.
    missingId: {
      id = R.id.btn_close;
      final ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_send;
      final ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.img_picture_preview;
      final ImageView picturePreview = ViewBindings.findChildViewById(rootView, id);
      if (picturePreview == null) {
        break missingId;
      }

      return new PicturePreviewBinding((FrameLayout) rootView, closeButton, sendButton, picturePreview);
    }
    // getResourceName returns the full package:id/entry name, which is appended to the fixed
    // message text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
