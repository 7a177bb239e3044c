/*
 * Binds the main screen's views from an inflated FrameLayout root. bind finds five children in
 * order. Two of them, the pending-answers indicator and the loading layout, are found as plain
 * Views and wrapped in their own binding classes before the remaining lookups. The first missing
 * id ends the search with a NullPointerException naming that id, so a MainBinding is only created
 * when every child is present.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.BottomBar;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomBar barBottom;

  @NonNull
  public final PendingAnswerBinding indicatorPendingAnswers;

  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  /**
   * Holds the ViewStub itself; once the stub is inflated, Android replaces it in its parent, so
   * this reference no longer points at a view in the hierarchy.
   */
  @NonNull
  public final ViewStub stubShareBar;

  private MainBinding(@NonNull FrameLayout rootView, @NonNull BottomBar barBottom,
      @NonNull PendingAnswerBinding indicatorPendingAnswers,
      @NonNull LoadingLayoutBinding layoutLoading,
      @NonNull FrameLayout mainFragmentContainer, @NonNull ViewStub stubShareBar) {
    this.rootView = rootView;
    this.barBottom = barBottom;
    this.indicatorPendingAnswers = indicatorPendingAnswers;
    this.layoutLoading = layoutLoading;
    this.mainFragmentContainer = mainFragmentContainer;
    this.stubShareBar = stubShareBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view is looked up under bar_bottom_view, not under a name matching the field
      // barBottom.
      id = R.id.bar_bottom_view;
      BottomBar barBottom = ViewBindings.findChildViewById(rootView, id);
      if (barBottom == null) {
        break missingId;
      }

      // Found as a plain View and turned into a PendingAnswerBinding before the layout_loading
      // lookup runs.
      id = R.id.indicator_pending_answers;
      View indicatorPendingAnswers = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPendingAnswers == null) {
        break missingId;
      }
      PendingAnswerBinding binding_indicatorPendingAnswers = PendingAnswerBinding.bind(indicatorPendingAnswers);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.main_fragment_container;
      FrameLayout mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.stub_share_bar;
      ViewStub stubShareBar = ViewBindings.findChildViewById(rootView, id);
      if (stubShareBar == null) {
        break missingId;
      }

      // As with the other checks, the FrameLayout cast runs last, so a wrong root type surfaces as
      // ClassCastException only when all children exist.
      return new MainBinding((FrameLayout) rootView, barBottom, binding_indicatorPendingAnswers,
          binding_layoutLoading, mainFragmentContainer, stubShareBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
