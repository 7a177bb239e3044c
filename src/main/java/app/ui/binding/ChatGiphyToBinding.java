/*
 * Binds one list row built on a LinearLayout, holding a GIF view, a progress bar and three text
 * views. inflate builds the row from its layout and hands the result to bind. bind finds each
 * child by id, throws on the first missing one, and otherwise returns a binding holding all five.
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

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class ChatGiphyToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textHeaderDate;

  @NonNull
  public final TextView textSeen;

  private ChatGiphyToBinding(@NonNull LinearLayout rootView, @NonNull GifImageView gifView,
      @NonNull ProgressBar progressBar, @NonNull TextView textDate,
      @NonNull TextView textHeaderDate, @NonNull TextView textSeen) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.progressBar = progressBar;
    this.textDate = textDate;
    this.textHeaderDate = textHeaderDate;
    this.textSeen = textSeen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGiphyToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false, so the inflater can use parent to build the row's
    // layout params without adding the row; adding, when asked for, happens just below.
    View root = inflater.inflate(R.layout.list_item_chat_giphy_to, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGiphyToBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first and breaks out on a null result, so the message names the
    // first missing view in the order below.
    missingId: {
      id = R.id.gif_view;
      GifImageView gifView = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.text_seen;
      TextView textSeen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSeen == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a row whose top view is another class throws
      // ClassCastException here.
      return new ChatGiphyToBinding((LinearLayout) rootView, gifView, progressBar, textDate,
          textHeaderDate, textSeen);
    }
    // For instance, if text_header_date is missing, gif_view through text_date were found, id
    // holds the text_header_date id, and its resource name is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
