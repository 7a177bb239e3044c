/*
 * Binds a GIF list item: a FrameLayout root holding a GifImageView and a progress bar. inflate
 * creates the row without attaching it, adds it to the parent on request and binds the new row.
 * bind checks the gif view first and the progress bar second, and throws for whichever is missing
 * first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class ListItemGiphyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ProgressBar progressBar;

  private ListItemGiphyBinding(@NonNull FrameLayout rootView, @NonNull GifImageView gifView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGiphyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row itself, which is the view bind must
    // search.
    View root = inflater.inflate(R.layout.list_item_giphy, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGiphyBinding bind(@NonNull View rootView) {
    int id;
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

      // The root must be a FrameLayout, or this cast throws ClassCastException after both children
      // were found.
      return new ListItemGiphyBinding((FrameLayout) rootView, gifView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
