/*
 * Holds direct references to the eight child views of a list-item layout whose root is a
 * ConstraintLayout, so callers can set images and text without repeated lookups. inflate builds
 * the view tree and passes it to bind. bind resolves every child by resource id in a fixed order.
 * It either returns a complete instance or throws naming the first id it could not find, so each
 * public field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class BffLikedMeFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final AppCompatImageView passButton;

  @NonNull
  public final AppCompatImageView superRequestIcon;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView location;

  @NonNull
  public final View clickStealer;

  private BffLikedMeFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addButton, @NonNull AppCompatImageView passButton,
      @NonNull AppCompatImageView superRequestIcon, @NonNull ImageView profileImage,
      @NonNull FrameLayout avatarLayout, @NonNull TextView firstName, @NonNull TextView location,
      @NonNull View clickStealer) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.passButton = passButton;
    this.superRequestIcon = superRequestIcon;
    this.profileImage = profileImage;
    this.avatarLayout = avatarLayout;
    this.firstName = firstName;
    this.location = location;
    this.clickStealer = clickStealer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BffLikedMeFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that at a break it still holds the id that failed.
      // For example, if btn_bff_add and btn_bff_pass resolve but ic_super_request does not, the
      // exception names ic_super_request.
      id = R.id.btn_bff_add;
      AppCompatImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.btn_bff_pass;
      AppCompatImageView passButton = ViewBindings.findChildViewById(rootView, id);
      if (passButton == null) {
        break missingId;
      }

      id = R.id.ic_super_request;
      AppCompatImageView superRequestIcon = ViewBindings.findChildViewById(rootView, id);
      if (superRequestIcon == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.layout_avatar_img;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.text_firstname;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.text_location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.view_click_stealer;
      View clickStealer = ViewBindings.findChildViewById(rootView, id);
      if (clickStealer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new BffLikedMeFriendBinding((ConstraintLayout) rootView, addButton, passButton,
          superRequestIcon, profileImage, avatarLayout, firstName, location, clickStealer);
    }
    // This runs only after a break, because the success path returns from inside the labelled
    // block. getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BffLikedMeFriendBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params that suit it, while false stops the
    // inflater from attaching the view. Attachment is done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_bff_liked_me_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
