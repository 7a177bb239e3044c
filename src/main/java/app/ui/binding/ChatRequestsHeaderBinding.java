/*
 * Binds the header row of the chat requests list, a LinearLayout with a label text and a beacon
 * text. inflate builds the row from its layout and optionally adds it to parent, then calls bind.
 * bind resolves both texts by id and fails with a NullPointerException naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ChatRequestsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textChatRequests;

  @NonNull
  public final AppCompatTextView textNewChatRequestsBeacon;

  private ChatRequestsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textChatRequests,
      @NonNull AppCompatTextView textNewChatRequestsBeacon) {
    this.rootView = rootView;
    this.textChatRequests = textChatRequests;
    this.textNewChatRequestsBeacon = textNewChatRequestsBeacon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRequestsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the error path after the block can turn the failing id
    // into a readable resource name.
    missingId: {
      id = R.id.text_chat_requests;
      AppCompatTextView textChatRequests = ViewBindings.findChildViewById(rootView, id);
      if (textChatRequests == null) {
        break missingId;
      }

      id = R.id.text_new_chat_requests_beacon;
      AppCompatTextView textNewChatRequestsBeacon = ViewBindings.findChildViewById(rootView, id);
      if (textNewChatRequestsBeacon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException after both lookups succeed.
      return new ChatRequestsHeaderBinding((LinearLayout) rootView, textChatRequests,
          textNewChatRequestsBeacon);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This runs
    // only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatRequestsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflated root get parent-derived layout parameters
    // without being added. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.list_item_header_chat_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
