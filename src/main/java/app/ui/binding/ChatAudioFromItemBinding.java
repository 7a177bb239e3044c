/*
 * Holds typed references to the views of one chat list row whose root is a LinearLayout: an avatar
 * image and two date texts. A caller either hands an existing row view to bind, or calls inflate,
 * which builds the row from its layout and then delegates to bind. bind returns a binding only
 * when all three children are found, and otherwise throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ChatAudioFromItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textHeaderDate;

  private ChatAudioFromItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull TextView textDate, @NonNull TextView textHeaderDate) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.textDate = textDate;
    this.textHeaderDate = textHeaderDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAudioFromItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null result breaks out of the labeled block while id
    // still holds the failed id, so only that one view is reported. For example, if the avatar and
    // date are found but the header date is not, the message names the header date's resource.
    missingId: {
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

      // The cast throws ClassCastException when the passed root is not a LinearLayout, so bind
      // only accepts roots of that type.
      return new ChatAudioFromItemBinding((LinearLayout) rootView, imgAvatar, textDate,
          textHeaderDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatAudioFromItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so parent only supplies layout parameters.
    // Attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_chat_audio_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
