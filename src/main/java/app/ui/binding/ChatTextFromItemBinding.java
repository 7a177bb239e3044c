/*
 * Binds one chat list row with a LinearLayout root holding an avatar image, a date text, a header
 * date text and a message text. inflate builds the row from list_item_chat_text_from and passes
 * the new root to bind. bind looks up the four views in order and either returns a full instance
 * or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatTextFromItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView headerDateText;

  @NonNull
  public final TextView messageText;

  private ChatTextFromItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView avatarImage, @NonNull final TextView dateText,
      @NonNull final TextView headerDateText, @NonNull final TextView messageText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.dateText = dateText;
    this.headerDateText = headerDateText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTextFromItemBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params suited to parent
    // without adding the view to it. The view is added only by the optional addView, so parent
    // must not be null when attachToParent is true.
    final View root = inflater.inflate(R.layout.list_item_chat_text_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root. It throws NullPointerException if the layout lacks
    // one of the four ids, or ClassCastException if its root is not a LinearLayout.
    return bind(root);
  }

  @NonNull
  public static ChatTextFromItemBinding bind(@NonNull final View rootView) {
    // Each step records the id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.img_avatar;
      // Lookups start from the children of rootView, so rootView itself is never matched even if
      // it carries one of these ids.
      final ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.text_date;
      final TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.text_header_date;
      final TextView headerDateText = ViewBindings.findChildViewById(rootView, id);
      if (headerDateText == null) {
        break missingId;
      }

      id = R.id.text_message;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ChatTextFromItemBinding((LinearLayout) rootView, avatarImage, dateText,
          headerDateText, messageText);
    }
    // Each step sets id just before searching, so id names the first view that was missing when
    // the message is built.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
