/*
 * Binds an existing view tree with a FrameLayout root to a title, a cancel control and seven login
 * options. Each option is made of a ConstraintLayout row, an icon and a text label. There is no
 * inflate method, so the caller passes an inflated tree to bind. bind looks up all 23 children in
 * a fixed order: the cancel control, then the icons, the rows, the labels and finally the title.
 * It throws a NullPointerException naming the first absent id. Instances are built only after
 * every lookup has succeeded, and their fields never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class SocialLoginOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The cancel control is an AppCompatTextView rather than a button class; any click handling goes
   * through the View listener API.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatImageView iconEmail;

  @NonNull
  public final AppCompatImageView iconFacebook;

  @NonNull
  public final AppCompatImageView iconGoogle;

  @NonNull
  public final AppCompatImageView iconHuawei;

  @NonNull
  public final AppCompatImageView iconSnapchat;

  @NonNull
  public final AppCompatImageView iconTwitter;

  @NonNull
  public final AppCompatImageView iconVk;

  /**
   * The option fields hold the ConstraintLayout rows. Their matching icon and text fields are
   * looked up separately from rootView, not from inside the row.
   */
  @NonNull
  public final ConstraintLayout optionEmail;

  @NonNull
  public final ConstraintLayout optionFacebook;

  @NonNull
  public final ConstraintLayout optionGoogle;

  @NonNull
  public final ConstraintLayout optionHuawei;

  @NonNull
  public final ConstraintLayout optionSnapchat;

  @NonNull
  public final ConstraintLayout optionTwitter;

  @NonNull
  public final ConstraintLayout optionVk;

  @NonNull
  public final AppCompatTextView textEmail;

  @NonNull
  public final AppCompatTextView textFacebook;

  @NonNull
  public final AppCompatTextView textGoogle;

  @NonNull
  public final AppCompatTextView textHuawei;

  @NonNull
  public final AppCompatTextView textSnapchat;

  @NonNull
  public final AppCompatTextView textTwitter;

  @NonNull
  public final AppCompatTextView textVk;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; bind is the only caller and passes the 23 views in the same order as the field
   * declarations.
   */
  private SocialLoginOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatImageView iconEmail,
      @NonNull AppCompatImageView iconFacebook, @NonNull AppCompatImageView iconGoogle,
      @NonNull AppCompatImageView iconHuawei, @NonNull AppCompatImageView iconSnapchat,
      @NonNull AppCompatImageView iconTwitter, @NonNull AppCompatImageView iconVk,
      @NonNull ConstraintLayout optionEmail, @NonNull ConstraintLayout optionFacebook,
      @NonNull ConstraintLayout optionGoogle, @NonNull ConstraintLayout optionHuawei,
      @NonNull ConstraintLayout optionSnapchat, @NonNull ConstraintLayout optionTwitter,
      @NonNull ConstraintLayout optionVk, @NonNull AppCompatTextView textEmail,
      @NonNull AppCompatTextView textFacebook, @NonNull AppCompatTextView textGoogle,
      @NonNull AppCompatTextView textHuawei, @NonNull AppCompatTextView textSnapchat,
      @NonNull AppCompatTextView textTwitter, @NonNull AppCompatTextView textVk,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.iconEmail = iconEmail;
    this.iconFacebook = iconFacebook;
    this.iconGoogle = iconGoogle;
    this.iconHuawei = iconHuawei;
    this.iconSnapchat = iconSnapchat;
    this.iconTwitter = iconTwitter;
    this.iconVk = iconVk;
    this.optionEmail = optionEmail;
    this.optionFacebook = optionFacebook;
    this.optionGoogle = optionGoogle;
    this.optionHuawei = optionHuawei;
    this.optionSnapchat = optionSnapchat;
    this.optionTwitter = optionTwitter;
    this.optionVk = optionVk;
    this.textEmail = textEmail;
    this.textFacebook = textFacebook;
    this.textGoogle = textGoogle;
    this.textHuawei = textHuawei;
    this.textSnapchat = textSnapchat;
    this.textTwitter = textTwitter;
    this.textVk = textVk;
    this.title = title;
  }

  /**
   * Returns the root with its concrete FrameLayout type, so no cast is needed by callers.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLoginOptionsBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the error path can name the view that was not found.
    int id;
    // Every failed check exits this block to the throw below it; only the path where all 23
    // lookups succeed returns from inside.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById skips rootView itself, searches only its descendants and returns null
      // when nothing matches.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.icon_email;
      AppCompatImageView iconEmail = ViewBindings.findChildViewById(rootView, id);
      if (iconEmail == null) {
        break missingId;
      }

      id = R.id.icon_facebook;
      AppCompatImageView iconFacebook = ViewBindings.findChildViewById(rootView, id);
      if (iconFacebook == null) {
        break missingId;
      }

      id = R.id.icon_google;
      AppCompatImageView iconGoogle = ViewBindings.findChildViewById(rootView, id);
      if (iconGoogle == null) {
        break missingId;
      }

      id = R.id.icon_huawei;
      AppCompatImageView iconHuawei = ViewBindings.findChildViewById(rootView, id);
      if (iconHuawei == null) {
        break missingId;
      }

      id = R.id.icon_snapchat;
      AppCompatImageView iconSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (iconSnapchat == null) {
        break missingId;
      }

      id = R.id.icon_twitter;
      AppCompatImageView iconTwitter = ViewBindings.findChildViewById(rootView, id);
      if (iconTwitter == null) {
        break missingId;
      }

      id = R.id.icon_vk;
      AppCompatImageView iconVk = ViewBindings.findChildViewById(rootView, id);
      if (iconVk == null) {
        break missingId;
      }

      // The rows are looked up only after all seven icons, so if both an icon and a row are
      // absent, the icon's id is the one reported.
      id = R.id.option_email;
      ConstraintLayout optionEmail = ViewBindings.findChildViewById(rootView, id);
      if (optionEmail == null) {
        break missingId;
      }

      id = R.id.option_facebook;
      ConstraintLayout optionFacebook = ViewBindings.findChildViewById(rootView, id);
      if (optionFacebook == null) {
        break missingId;
      }

      id = R.id.option_google;
      ConstraintLayout optionGoogle = ViewBindings.findChildViewById(rootView, id);
      if (optionGoogle == null) {
        break missingId;
      }

      id = R.id.option_huawei;
      ConstraintLayout optionHuawei = ViewBindings.findChildViewById(rootView, id);
      if (optionHuawei == null) {
        break missingId;
      }

      id = R.id.option_snapchat;
      ConstraintLayout optionSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (optionSnapchat == null) {
        break missingId;
      }

      id = R.id.option_twitter;
      ConstraintLayout optionTwitter = ViewBindings.findChildViewById(rootView, id);
      if (optionTwitter == null) {
        break missingId;
      }

      id = R.id.option_vk;
      ConstraintLayout optionVk = ViewBindings.findChildViewById(rootView, id);
      if (optionVk == null) {
        break missingId;
      }

      id = R.id.text_email;
      AppCompatTextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_facebook;
      AppCompatTextView textFacebook = ViewBindings.findChildViewById(rootView, id);
      if (textFacebook == null) {
        break missingId;
      }

      id = R.id.text_google;
      AppCompatTextView textGoogle = ViewBindings.findChildViewById(rootView, id);
      if (textGoogle == null) {
        break missingId;
      }

      id = R.id.text_huawei;
      AppCompatTextView textHuawei = ViewBindings.findChildViewById(rootView, id);
      if (textHuawei == null) {
        break missingId;
      }

      id = R.id.text_snapchat;
      AppCompatTextView textSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (textSnapchat == null) {
        break missingId;
      }

      id = R.id.text_twitter;
      AppCompatTextView textTwitter = ViewBindings.findChildViewById(rootView, id);
      if (textTwitter == null) {
        break missingId;
      }

      id = R.id.text_vk;
      AppCompatTextView textVk = ViewBindings.findChildViewById(rootView, id);
      if (textVk == null) {
        break missingId;
      }

      // The title is checked last, so its absence is reported only when every other child was
      // found.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a layout with another root type throws ClassCastException
      // here, even though all its children were found.
      return new SocialLoginOptionsBinding((FrameLayout) rootView, btnCancel, iconEmail, iconFacebook,
          iconGoogle, iconHuawei, iconSnapchat, iconTwitter, iconVk, optionEmail, optionFacebook,
          optionGoogle, optionHuawei, optionSnapchat, optionTwitter, optionVk, textEmail,
          textFacebook, textGoogle, textHuawei, textSnapchat, textTwitter, textVk, title);
    }
    // Example: if icon_google is absent, the block exits with id equal to R.id.icon_google, and
    // the message is the prefix followed by the resource name in package:id/icon_google form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never gets a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
