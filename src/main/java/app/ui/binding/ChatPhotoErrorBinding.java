/*
 * Holds typed references to the views of the list_item_chat_photo_to_error layout, so callers need
 * no lookups of their own. inflate builds the view tree and hands it to bind. bind finds each
 * required child by id and throws, naming the id, when one is absent. Once built the binding does
 * not change, and getRoot returns the LinearLayout that every field sits under.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ChatPhotoErrorBinding implements ViewBinding {
  /**
   * Private, so callers reach the tree only through getRoot; bind casts the passed view to
   * LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView imgNotDelivered;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textHeaderDate;

  private ChatPhotoErrorBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView imgNotDelivered, @NonNull ImageView imgPicture,
      @NonNull ProgressBar progressBar, @NonNull TextView textDate,
      @NonNull TextView textHeaderDate) {
    this.root = root;
    this.imgNotDelivered = imgNotDelivered;
    this.imgPicture = imgPicture;
    this.progressBar = progressBar;
    this.textDate = textDate;
    this.textHeaderDate = textHeaderDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatPhotoErrorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent here only supplies layout
    // params; the addView below attaches when asked, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_chat_photo_to_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPhotoErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; id is set before each one so it
      // names the view that failed.
      id = R.id.img_not_delivered;
      AppCompatImageView imgNotDelivered = ViewBindings.findChildViewById(rootView, id);
      if (imgNotDelivered == null) {
        break missingId;
      }

      id = R.id.img_picture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_header_date;
      TextView textHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderDate == null) {
        break missingId;
      }

      return new ChatPhotoErrorBinding((LinearLayout) rootView, imgNotDelivered, imgPicture,
          progressBar, textDate, textHeaderDate);
    }
    // Reached only through a break. If text_date were absent, id still holds R.id.text_date, and
    // getResourceName gives a package:type/entry name ending in id/text_date for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
