/*
 * Binds a ConstraintLayout-rooted view that exposes a text view, a LinearLayoutCompat field named
 * instagramButton, an avatar image and a text view for a share URL. bind looks up the four
 * children by id in a fixed order and either returns a holder with all of them or throws, naming
 * the first id not found. There is no inflate method, so the caller must inflate the layout and
 * pass its root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class InstagramShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView notNowButton;

  /**
   * Declared as LinearLayoutCompat, so the view with id btn_open_instagram must be that layout
   * type even though the field is named as a button.
   */
  @NonNull
  public final LinearLayoutCompat instagramButton;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView shareUrlText;

  private InstagramShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView notNowButton, @NonNull LinearLayoutCompat instagramButton,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatTextView shareUrlText) {
    this.rootView = rootView;
    this.notNowButton = notNowButton;
    this.instagramButton = instagramButton;
    this.avatar = avatar;
    this.shareUrlText = shareUrlText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstagramShareBinding bind(@NonNull View rootView) {
    // Look up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_not_now;
      AppCompatTextView notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.btn_open_instagram;
      LinearLayoutCompat instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.text_share_url;
      AppCompatTextView shareUrlText = ViewBindings.findChildViewById(rootView, id);
      if (shareUrlText == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null; the cast requires a ConstraintLayout
      // root.
      return new InstagramShareBinding((ConstraintLayout) rootView, notNowButton, instagramButton,
          avatar, shareUrlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
