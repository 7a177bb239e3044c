/*
 * Wraps a ConstraintLayout tree and exposes seven of its child views as final public fields, so
 * callers reach them without doing their own lookups. The static bind method is the only way to
 * build an instance. It looks up each child by id in a fixed order and throws at the first one not
 * found. When all are found, it passes them to the private constructor. getRoot hands back the
 * root the binding was built from.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBackToGame;

  @NonNull
  public final AppCompatTextView btnStartToChat;

  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final AppCompatTextView textBoom;

  @NonNull
  public final AppCompatTextView textBoomDisclaimer;

  @NonNull
  public final AppCompatTextView textUserLocation;

  @NonNull
  public final AppCompatTextView textUserName;

  /**
   * The constructor is private, so each instance comes from bind, and every field holds a view
   * that lookup found non-null.
   */
  private BoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBackToGame, @NonNull AppCompatTextView btnStartToChat,
      @NonNull AppCompatImageView imgAvatar, @NonNull AppCompatTextView textBoom,
      @NonNull AppCompatTextView textBoomDisclaimer,
      @NonNull AppCompatTextView textUserLocation, @NonNull AppCompatTextView textUserName) {
    this.rootView = rootView;
    this.btnBackToGame = btnBackToGame;
    this.btnStartToChat = btnStartToChat;
    this.imgAvatar = imgAvatar;
    this.textBoom = textBoom;
    this.textBoomDisclaimer = textBoomDisclaimer;
    this.textUserLocation = textUserLocation;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the throw after the block can read the id of the
    // lookup that failed.
    int id;
    // A break from this block skips the constructor call and lands on the throw below; the block
    // cannot fall through, because it ends in a return.
    missingId: {
      id = R.id.btn_back_to_game;
      // The cast assumes the layout declares this view as an AppCompatTextView; a view of another
      // class throws ClassCastException here rather than the missing-view error.
      AppCompatTextView btnBackToGame = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBackToGame == null) {
        break missingId;
      }

      id = R.id.btn_start_to_chat;
      AppCompatTextView btnStartToChat = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnStartToChat == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      AppCompatImageView imgAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.text_boom;
      AppCompatTextView textBoom = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textBoom == null) {
        break missingId;
      }

      id = R.id.text_boom_disclaimer;
      AppCompatTextView textBoomDisclaimer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textBoomDisclaimer == null) {
        break missingId;
      }

      id = R.id.text_user_location;
      AppCompatTextView textUserLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textUserLocation == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      AppCompatTextView textUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // The root is cast too, so passing a view that is not a ConstraintLayout fails here even
      // when every child was found.
      return new BoomBinding((ConstraintLayout) rootView, btnBackToGame, btnStartToChat, imgAvatar,
          textBoom, textBoomDisclaimer, textUserLocation, textUserName);
    }
    // For example, if img_avatar is absent, the two buttons were found, id still holds the
    // img_avatar id, and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
