/*
 * Binds one chat photo row: an avatar image, the picture, a progress bar and two date texts under
 * a LinearLayout root. inflate builds the row from list_item_chat_photo_from and passes it to
 * bind. bind finds the five children in a fixed order and throws a NullPointerException naming the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ChatPhotoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView headerDateText;

  private ChatPhotoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView pictureImage, @NonNull ProgressBar progressBar,
      @NonNull TextView dateText, @NonNull TextView headerDateText) {
    this.root = rootView;
    this.avatarImage = avatarImage;
    this.pictureImage = pictureImage;
    this.progressBar = progressBar;
    this.dateText = dateText;
    this.headerDateText = headerDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attach set to false, so a non-null parent only supplies layout parameters.
   * Attaching is done by hand afterwards, which means a true flag needs a non-null parent, while
   * false allows a null one.
   */
  @NonNull
  public static ChatPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_chat_photo_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new row itself, whether or not it was added to the parent.
    return bind(root);
  }

  @NonNull
  public static ChatPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first missing ID. For example, if img_avatar and img_picture are
    // found but progress_bar is not, id still holds R.id.progress_bar at the break, and text_date
    // and text_header_date are never looked up.
    missingId: {
      id = R.id.img_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.img_picture;
      ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.text_header_date;
      TextView headerDateText = ViewBindings.findChildViewById(rootView, id);
      if (headerDateText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the type getRoot returns.
      return new ChatPhotoItemBinding((LinearLayout) rootView, avatarImage, pictureImage,
          progressBar, dateText, headerDateText);
    }
    // Resolves the failing ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
