/*
 * Gives typed access to three text views in a LinearLayout list item, either by inflating the
 * list_item_chat_audio_to layout or by binding a view that already exists. inflate always inflates
 * detached and then adds the view itself if asked, and both paths end in bind, which checks every
 * child and fails with the id of the first one missing.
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

public final class ChatAudioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView headerDateText;

  @NonNull
  public final TextView seenText;

  private ChatAudioItemBinding(@NonNull LinearLayout root, @NonNull TextView dateText,
      @NonNull TextView headerDateText, @NonNull TextView seenText) {
    this.root = root;
    this.dateText = dateText;
    this.headerDateText = headerDateText;
    this.seenText = seenText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while the view stays detached until the next step decides.
    View root = inflater.inflate(R.layout.list_item_chat_audio_to, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when attachToParent is true a missing child throws while the
    // view already sits in parent.
    return bind(root);
  }

  @NonNull
  public static ChatAudioItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.text_date;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.text_header_date;
      TextView headerDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerDateText == null) {
        break missingId;
      }

      id = R.id.text_seen;
      TextView seenText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seenText == null) {
        break missingId;
      }

      return new ChatAudioItemBinding((LinearLayout) rootView, dateText, headerDateText, seenText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
