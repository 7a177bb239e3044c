/*
 * Binds a ConstraintLayout root to three required AppCompatTextViews and a FlexboxLayout. bind
 * looks up btn_add_interest, btn_edit_interests, layout_flexbox and text_interests in that order
 * and stops at the first missing one, throwing a NullPointerException built from that id's
 * resource name; otherwise it casts the root and stores the four children in final fields.
 * UserProfileBinding also calls this bind on one of its own children, so a failure here propagates
 * through that caller's bind as well.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.app.R;

public final class InterestsSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddInterest;

  @NonNull
  public final AppCompatTextView btnEditInterests;

  @NonNull
  public final FlexboxLayout layoutFlexbox;

  @NonNull
  public final AppCompatTextView textInterests;

  private InterestsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAddInterest, @NonNull AppCompatTextView btnEditInterests,
      @NonNull FlexboxLayout layoutFlexbox, @NonNull AppCompatTextView textInterests) {
    this.rootView = rootView;
    this.btnAddInterest = btnAddInterest;
    this.btnEditInterests = btnEditInterests;
    this.layoutFlexbox = layoutFlexbox;
    this.textInterests = textInterests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestsSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_interest;
      AppCompatTextView btnAddInterest = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInterest == null) {
        break missingId;
      }

      id = R.id.btn_edit_interests;
      AppCompatTextView btnEditInterests = ViewBindings.findChildViewById(rootView, id);
      if (btnEditInterests == null) {
        break missingId;
      }

      id = R.id.layout_flexbox;
      FlexboxLayout layoutFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlexbox == null) {
        break missingId;
      }

      id = R.id.text_interests;
      AppCompatTextView textInterests = ViewBindings.findChildViewById(rootView, id);
      if (textInterests == null) {
        break missingId;
      }

      // The root itself is never searched by id, only cast; passing a view that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new InterestsSectionBinding((ConstraintLayout) rootView, btnAddInterest, btnEditInterests, layoutFlexbox, textInterests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
