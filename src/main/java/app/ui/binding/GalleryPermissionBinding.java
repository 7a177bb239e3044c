/*
 * Turns an inflated screen root into typed, final fields for its child views, so callers can reach
 * them without repeated lookups. The static bind method is the only entry point: it searches the
 * root for each required id in a fixed order, wraps the loading child in its own binding, and
 * passes everything to the private constructor. A missing view stops the process with a
 * NullPointerException naming the first absent id, so a returned instance always has every field
 * set. getRoot gives back the same view that was passed to bind, typed as FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class GalleryPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnAllowAccess;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  @NonNull
  public final ConstraintLayout layoutNoPermission;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textAllowGalleryAccess;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and every argument has been found under
   * the root before it is stored.
   */
  private GalleryPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnAllowAccess, @NonNull LinearLayout layoutContent,
      @NonNull LoadingLayoutBinding layoutLoading, @NonNull ConstraintLayout layoutNoPermission,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textAllowGalleryAccess,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAllowAccess = btnAllowAccess;
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
    this.layoutNoPermission = layoutNoPermission;
    this.recyclerView = recyclerView;
    this.textAllowGalleryAccess = textAllowGalleryAccess;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, so when several ids are absent only the first is reported; if both
   * btn_allow_access and toolbar are missing, the message names btn_allow_access and toolbar is
   * never searched for.
   */
  @NonNull
  public static GalleryPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_allow_access;
      // findChildViewById searches only the root's descendants and returns null when no view
      // carries the id, which is what triggers each break below.
      AppCompatTextView btnAllowAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowAccess == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The nested bind runs straight after its container is found, so any exception it raises
      // propagates at once, before the views that follow are checked.
      LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.layout_no_permission;
      ConstraintLayout layoutNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPermission == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_allow_gallery_access;
      AppCompatTextView textAllowGalleryAccess = ViewBindings.findChildViewById(rootView, id);
      if (textAllowGalleryAccess == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view error.
      return new GalleryPermissionBinding((FrameLayout) rootView, btnAllowAccess, layoutContent,
          binding_layoutLoading, layoutNoPermission, recyclerView, textAllowGalleryAccess, toolbar);
    }
    // id still holds the value assigned just before the failing check, and getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
