/*
 * Binds a LinearLayout list row to an image and three text views. inflate creates the row from its
 * layout resource, optionally adds it to parent, and hands the root to bind. bind finds the four
 * children by id and returns the binding, or throws a NullPointerException naming the first
 * missing id. The fields are public and final, so callers read them directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ListItemChatTextToError implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgNotDelivered;

  @NonNull
  public final TextView textDate;

  /**
   * textDate and textHeaderDate are separate TextViews with distinct ids. The constructor receives
   * them by position, so their order in the call below matters.
   */
  @NonNull
  public final TextView textHeaderDate;

  @NonNull
  public final TextView textMessage;

  private ListItemChatTextToError(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgNotDelivered, @NonNull TextView textDate,
      @NonNull TextView textHeaderDate, @NonNull TextView textMessage) {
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
  public static ListItemChatTextToError inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation instead of being passed to inflate, so
    // inflate always returns the new row's root rather than parent.
    View root = inflater.inflate(R.layout.list_item_chat_text_to_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings({"MissingPermission", "UnusedVariable"})
  public static ListItemChatTextToError bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in id.
    int id;
    missingId: {
      id = R.id.img_not_delivered;
      AppCompatImageView imgNotDelivered = ViewBindings.findChildViewById(rootView, id);
      if (imgNotDelivered == null) {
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

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // This line is reached only when all four views were found; the root cast requires a
      // LinearLayout.
      return new ListItemChatTextToError((LinearLayout) rootView, imgNotDelivered, textDate,
          textHeaderDate, textMessage);
    }
    // The resource name, such as package:id/text_message, is built only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
