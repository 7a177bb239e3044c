/*
 * Binds a LinearLayout row to an ImageView and two TextViews. inflate builds the row from its
 * layout, adds it to parent when asked, then calls bind. bind finds the children by id in the
 * order img_avatar, text_date, text_header_date. Success returns a binding whose getRoot is the
 * row; a missing child raises a NullPointerException with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ListItemChatUpdateFrom implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textHeaderDate;

  private ListItemChatUpdateFrom(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull TextView textDate, @NonNull TextView textHeaderDate) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.textDate = textDate;
    this.textHeaderDate = textHeaderDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind was given.
    return rootView;
  }

  @NonNull
  public static ListItemChatUpdateFrom inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the row itself. The later addView does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_chat_update_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings({"MissingPermission", "UnusedVariable"})
  public static ListItemChatUpdateFrom bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in id.
    int id;
    missingId: {
      // If img_avatar is missing, id still holds its value at the break, and the two text views
      // are never looked up.
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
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

      return new ListItemChatUpdateFrom((LinearLayout) rootView, imgAvatar, textDate,
          textHeaderDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
