/*
 * Binds the five child views of the share bar layout to typed fields. inflate adds the layout's
 * views into the given parent, and bind then looks them up from that parent. bind can also run on
 * a view tree that already exists. It resolves the views one at a time and stops at the first
 * missing one, throwing with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class AnswerShareBarBinding implements ViewBinding {
  /**
   * root is whatever view was passed to bind; after inflate it is the parent itself, not a newly
   * created child.
   */
  @NonNull
  private final View root;

  @NonNull
  public final FrameLayout containerAnswerThumbnail;

  @NonNull
  public final ImageView imgAnswerPicture;

  @NonNull
  public final ImageView imgBackgroundImage;

  @NonNull
  public final RecyclerView recyclerViewShareOptions;

  @NonNull
  public final AppCompatTextView textLabelShare;

  private AnswerShareBarBinding(@NonNull View rootView,
      @NonNull FrameLayout containerAnswerThumbnail, @NonNull ImageView imgAnswerPicture,
      @NonNull ImageView imgBackgroundImage, @NonNull RecyclerView recyclerViewShareOptions,
      @NonNull AppCompatTextView textLabelShare) {
    this.root = rootView;
    this.containerAnswerThumbnail = containerAnswerThumbnail;
    this.imgAnswerPicture = imgAnswerPicture;
    this.imgBackgroundImage = imgBackgroundImage;
    this.recyclerViewShareOptions = recyclerViewShareOptions;
    this.textLabelShare = textLabelShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AnswerShareBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, so the constructor
    // runs only after all five views are found.
    missingId: {
      id = R.id.container_answer_thumbnail;
      FrameLayout containerAnswerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswerThumbnail == null) {
        break missingId;
      }

      id = R.id.img_answer_picture;
      ImageView imgAnswerPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswerPicture == null) {
        break missingId;
      }

      id = R.id.img_background_image;
      ImageView imgBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundImage == null) {
        break missingId;
      }

      id = R.id.recycler_view_share_options;
      RecyclerView recyclerViewShareOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShareOptions == null) {
        break missingId;
      }

      id = R.id.text_label_share;
      AppCompatTextView textLabelShare = ViewBindings.findChildViewById(rootView, id);
      if (textLabelShare == null) {
        break missingId;
      }

      return new AnswerShareBarBinding(rootView, containerAnswerThumbnail, imgAnswerPicture,
          imgBackgroundImage, recyclerViewShareOptions, textLabelShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AnswerShareBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs at runtime because the NonNull annotation is not enforced; without a parent
    // there would be nothing to attach the views to or bind from.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind receives
    // parent and getRoot later returns that same parent.
    inflater.inflate(R.layout.widget_share_bar, parent);
    return bind(parent);
  }
}
