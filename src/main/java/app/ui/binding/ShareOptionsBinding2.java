/*
 * Exposes a share-options panel under a ConstraintLayout root: a close image and ten OptionWidget
 * entries, for copying a link, more options, saving a QR code and seven share targets. bind is the
 * only path to an instance. It resolves the eleven children in a fixed order and either returns a
 * fully filled binding or throws a NullPointerException naming the first ID not found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.OptionWidget;

public final class ShareOptionsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The only child typed as an image rather than an OptionWidget.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Each OptionWidget field is bound strictly by its ID, so the layout's IDs decide which widget
   * lands in which field.
   */
  @NonNull
  public final OptionWidget copyLinkButton;

  @NonNull
  public final OptionWidget moreOptionsButton;

  @NonNull
  public final OptionWidget saveQrButton;

  @NonNull
  public final OptionWidget facebookButton;

  @NonNull
  public final OptionWidget instagramButton;

  @NonNull
  public final OptionWidget messengerButton;

  @NonNull
  public final OptionWidget snapchatButton;

  @NonNull
  public final OptionWidget twitterButton;

  @NonNull
  public final OptionWidget vkontakteButton;

  @NonNull
  public final OptionWidget whatsappButton;

  /**
   * Private; the parameters follow the same order as the lookups in bind.
   */
  private ShareOptionsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull OptionWidget copyLinkButton,
      @NonNull OptionWidget moreOptionsButton, @NonNull OptionWidget saveQrButton,
      @NonNull OptionWidget facebookButton, @NonNull OptionWidget instagramButton,
      @NonNull OptionWidget messengerButton, @NonNull OptionWidget snapchatButton,
      @NonNull OptionWidget twitterButton, @NonNull OptionWidget vkontakteButton,
      @NonNull OptionWidget whatsappButton) {
    this.root = rootView;
    this.closeButton = closeButton;
    this.copyLinkButton = copyLinkButton;
    this.moreOptionsButton = moreOptionsButton;
    this.saveQrButton = saveQrButton;
    this.facebookButton = facebookButton;
    this.instagramButton = instagramButton;
    this.messengerButton = messengerButton;
    this.snapchatButton = snapchatButton;
    this.twitterButton = twitterButton;
    this.vkontakteButton = vkontakteButton;
    this.whatsappButton = whatsappButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareOptionsBinding2 bind(@NonNull View rootView) {
    int id;
    // Order only affects the error. If both btn_share_to_snapchat and btn_share_to_whatsapp are
    // missing, the search stops at snapchat, the eighth lookup, and whatsapp is never reported.
    missingId: {
      id = R.id.btn_close_share_options;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_copy_link;
      OptionWidget copyLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkButton == null) {
        break missingId;
      }

      id = R.id.btn_more_options;
      OptionWidget moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsButton == null) {
        break missingId;
      }

      id = R.id.btn_save_qr_code;
      OptionWidget saveQrButton = ViewBindings.findChildViewById(rootView, id);
      if (saveQrButton == null) {
        break missingId;
      }

      // From here to the end, the seven lookups are the share target widgets, each checked the
      // same way.
      id = R.id.btn_share_to_facebook;
      OptionWidget facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.btn_share_to_instagram;
      OptionWidget instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.btn_share_to_messenger;
      OptionWidget messengerButton = ViewBindings.findChildViewById(rootView, id);
      if (messengerButton == null) {
        break missingId;
      }

      id = R.id.btn_share_to_snapchat;
      OptionWidget snapchatButton = ViewBindings.findChildViewById(rootView, id);
      if (snapchatButton == null) {
        break missingId;
      }

      id = R.id.btn_share_to_twitter;
      OptionWidget twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      id = R.id.btn_share_to_vkontakte;
      OptionWidget vkontakteButton = ViewBindings.findChildViewById(rootView, id);
      if (vkontakteButton == null) {
        break missingId;
      }

      id = R.id.btn_share_to_whatsapp;
      OptionWidget whatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails after all eleven lookups have
      // succeeded.
      return new ShareOptionsBinding2((ConstraintLayout) rootView, closeButton, copyLinkButton,
          moreOptionsButton, saveQrButton, facebookButton, instagramButton, messengerButton,
          snapchatButton, twitterButton, vkontakteButton, whatsappButton);
    }
    // The message uses the resource name of the ID that was being searched when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
