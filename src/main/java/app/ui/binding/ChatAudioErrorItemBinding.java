/*
 * Binds a chat list item whose root is a LinearLayout, exposing an image view, two text views and
 * an inner LinearLayout. inflate creates the item layout, attaches it only if asked, and then
 * calls bind. bind resolves the four children and casts the root last.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatAudioErrorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgNotDelivered;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textHeaderDate;

  /**
   * Typed as a LinearLayout, so the id must point at a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout textMessage;

  private ChatAudioErrorItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgNotDelivered, @NonNull TextView textDate,
      @NonNull TextView textHeaderDate, @NonNull LinearLayout textMessage) {
    this.rootView = rootView;
    this.imgNotDelivered = imgNotDelivered;
    this.textDate = textDate;
    this.textHeaderDate = textHeaderDate;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAudioErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false lets parent supply layout params while
    // attachment stays under this method's control; the view is added below only when asked.
    View root = inflater.inflate(R.layout.list_item_chat_audio_to_error, parent, false);
    // parent carries no @NonNull, but it must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated item root itself, so its cast to LinearLayout requires the
    // layout's top element to be one.
    return bind(root);
  }

  @NonNull
  public static ChatAudioErrorItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.img_not_delivered;
      AppCompatImageView imgNotDelivered = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNotDelivered == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_header_date;
      TextView textHeaderDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHeaderDate == null) {
        break missingId;
      }

      id = R.id.text_message;
      LinearLayout textMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new ChatAudioErrorItemBinding((LinearLayout) rootView, imgNotDelivered, textDate,
          textHeaderDate, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
