/*
 * Binds a chat text row whose root is a LinearLayout to its four TextViews: date, header date,
 * message and seen state. inflate builds the row from its layout and passes it to bind, which
 * finds each view by ID and throws if any of them is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatTextToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView headerDate;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView seen;

  private ChatTextToBinding(@NonNull LinearLayout root, @NonNull TextView date,
      @NonNull TextView headerDate, @NonNull TextView message, @NonNull TextView seen) {
    this.root = root;
    this.date = date;
    this.headerDate = headerDate;
    this.message = message;
    this.seen = seen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ChatTextToBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, while the
    // addView below does the attaching itself.
    View root = inflater.inflate(R.layout.list_item_chat_text_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup can leave the row already added to parent.
    return bind(root);
  }

  @NonNull
  public static ChatTextToBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the constructor, and id still names the missing view.
    missingId: {
      id = R.id.text_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.text_header_date;
      TextView headerDate = ViewBindings.findChildViewById(rootView, id);
      if (headerDate == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.text_seen;
      TextView seen = ViewBindings.findChildViewById(rootView, id);
      if (seen == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ChatTextToBinding((LinearLayout) rootView, date, headerDate, message, seen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing ID in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
