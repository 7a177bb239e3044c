/*
 * Binds the allow and not-now buttons of the permission request layout under a FrameLayout root.
 * bind looks them up in that order. It throws a NullPointerException with the resource name of the
 * first one missing. Inflation is left to the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnAllow;

  @NonNull
  public final AppCompatTextView btnNotNow;

  private PermissionRequestBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnAllow, @NonNull AppCompatTextView btnNotNow) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnNotNow = btnNotNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionRequestBinding bind(@NonNull View rootView) {
    int id;
    // When btn_allow is missing the block is left before btn_not_now is searched, so only
    // btn_allow is reported.
    missingId: {
      id = R.id.btn_allow;
      AppCompatTextView btnAllow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      AppCompatTextView btnNotNow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups
      // succeed.
      return new PermissionRequestBinding((FrameLayout) rootView, btnAllow, btnNotNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
