/*
 * Binds the views of a chat list item that shows a GIF with a not-delivered icon, a progress bar
 * and two date labels. inflate creates the item from its layout, optionally adds it to the parent
 * and hands it to bind. bind resolves all five children or throws, naming the first one missing.
 * The root is held as a LinearLayout, so the layout's root must be of that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class ChatGiphyToErrorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final AppCompatImageView imgNotDelivered;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textHeaderDate;

  private ChatGiphyToErrorItemBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView gifView, @NonNull AppCompatImageView imgNotDelivered,
      @NonNull ProgressBar progressBar, @NonNull TextView textDate,
      @NonNull TextView textHeaderDate) {
    this.root = rootView;
    this.gifView = gifView;
    this.imgNotDelivered = imgNotDelivered;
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
  public static ChatGiphyToErrorItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order matters only for which id the exception reports: gif_view is checked first, then the
    // icon, the progress bar and the two dates.
    missingId: {
      id = R.id.gif_view;
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.img_not_delivered;
      AppCompatImageView imgNotDelivered = ViewBindings.findChildViewById(rootView, id);
      if (imgNotDelivered == null) {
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

      // The root is cast only after every child is found, so a wrong root type throws
      // ClassCastException rather than the missing-view message.
      return new ChatGiphyToErrorItemBinding((LinearLayout) rootView, gifView, imgNotDelivered,
          progressBar, textDate, textHeaderDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatGiphyToErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // adding to the parent is left to the flag below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_chat_giphy_to_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
