package cool.f3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.LoadingLayoutBinding;
import cool.app.R;

/**
 * View binding of fragment_search_code.xml: each field is the view of the id it is named after, looked up
 * once in bind; a missing view fails with its id's name.
 */
public final class FragmentSearchCodeBinding implements ViewBinding {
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

  private FragmentSearchCodeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnAllowAccess, @NonNull LinearLayout layoutContent, @NonNull LoadingLayoutBinding layoutLoading, @NonNull ConstraintLayout layoutNoPermission, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textAllowGalleryAccess, @NonNull Toolbar toolbar) {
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

  @NonNull
  public static FragmentSearchCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_allow_access;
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

      return new FragmentSearchCodeBinding((FrameLayout) rootView, btnAllowAccess, layoutContent, binding_layoutLoading, layoutNoPermission, recyclerView, textAllowGalleryAccess, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
