/*
 * Binds an inflated layout's root to typed references for its answer view group and its three
 * included regions, each included region wrapped in its own binding. bind looks up each child by
 * id in a fixed order inside a labeled block; the first missing id breaks out, and its resource
 * name is put into a NullPointerException, so a partly built binding is never returned. getRoot
 * hands back the view given to bind.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FeaturedAnswerItem;
import app.ui.binding.LoadingLayoutBinding;
import cool.app.R;
import cool.f3.ui.widget.AnswerViewGroup;

/**
 * Binds fragment_answers_reactions_view: the regions the paged reactions and replies viewer reads.
 */
public final class FragmentAnswersReactionsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AnswerViewGroup answerViewGroup;

  @NonNull
  public final LoadingLayoutBinding loadingLayer;

  @NonNull
  public final LayoutPrivateAccountBinding privateAccountLayout;

  @NonNull
  public final FeaturedAnswerItem topControls;

  private FragmentAnswersReactionsViewBinding(@NonNull View rootView, @NonNull AnswerViewGroup answerViewGroup,
      @NonNull LoadingLayoutBinding loadingLayer, @NonNull LayoutPrivateAccountBinding privateAccountLayout,
      @NonNull FeaturedAnswerItem topControls) {
    this.rootView = rootView;
    this.answerViewGroup = answerViewGroup;
    this.loadingLayer = loadingLayer;
    this.privateAccountLayout = privateAccountLayout;
    this.topControls = topControls;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswersReactionsViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so that after a break it still holds the id that
    // failed; if layout_loading is absent, the message names layout_loading.
    missingId: {
      id = R.id.answer_view_group;
      AnswerViewGroup answerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (answerViewGroup == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View loadingLayerView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayerView == null) {
        break missingId;
      }
      // This nested bind runs before the next lookup here, so any failure inside the loading layer
      // is raised ahead of later top-level ids.
      LoadingLayoutBinding loadingLayer = LoadingLayoutBinding.bind(loadingLayerView);

      id = R.id.layout_private_account;
      View privateAccountLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (privateAccountLayoutView == null) {
        break missingId;
      }
      // Throws its own NullPointerException naming text_follow_this_account if that view is
      // missing inside this region.
      LayoutPrivateAccountBinding privateAccountLayout = LayoutPrivateAccountBinding.bind(privateAccountLayoutView);

      id = R.id.layout_top_controls;
      View topControlsView = ViewBindings.findChildViewById(rootView, id);
      if (topControlsView == null) {
        break missingId;
      }
      FeaturedAnswerItem topControls = FeaturedAnswerItem.bind(topControlsView);

      // The root is kept as a plain View with no cast, so any root type is accepted.
      return new FragmentAnswersReactionsViewBinding(rootView, answerViewGroup, loadingLayer, privateAccountLayout,
          topControls);
    }
    // Reached only through a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
