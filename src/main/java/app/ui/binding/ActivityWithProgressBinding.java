/*
 * Gives typed access to the views of the activity_with_progress layout: a FrameLayout root holding
 * a fragment container and a progress layout. inflate builds the view tree from the layout
 * resource and passes it straight to bind. bind looks up both children and returns a holder whose
 * public fields point at them. If a child cannot be found, bind throws a NullPointerException that
 * names its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cool.app.R;

public final class ActivityWithProgressBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout layoutProgress;

  private ActivityWithProgressBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout layoutProgress) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.layoutProgress = layoutProgress;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithProgressBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      FrameLayout layoutProgress = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWithProgressBinding((FrameLayout) rootView, fragmentContainer,
          layoutProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
