/*
 * Wraps an inflated answer screen layout and exposes its views and nested layout bindings as final
 * fields. bind looks up each required child by resource id in a fixed order and hands every
 * container view to that container's own binding's bind. It then passes the results to the private
 * constructor, so an instance exists only when every lookup succeeded. The root FrameLayout is
 * stored twice, as rootView for getRoot and as contentLayout. A missing view ends binding with a
 * NullPointerException naming the resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.AnswerViewGroup;

import pl.droidsonroids.gif.GifImageView;

public final class AnswerScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AnswerViewGroup answerViewGroup;

  @NonNull
  public final LinearLayout bottomControlsContainer;

  /**
   * Nested bindings such as this one wrap a child container found by id; the views inside it are
   * resolved by that binding's own bind and are reached through its fields, not directly from this
   * class.
   */
  @NonNull
  public final CommentInputBinding commentOverlay;

  @NonNull
  public final ShareMessageBinding shareAnswerOverlay;

  @NonNull
  public final SlidingLayerBinding slidingLayer;

  @NonNull
  public final GifImageView swipeUpAnimation;

  @NonNull
  public final AnswerActionsBinding answerBottomControls;

  @NonNull
  public final FrameLayout bottomControlsLayout;

  @NonNull
  public final LoadingLayoutBinding loadingLayer;

  @NonNull
  public final AnswerPreviewBinding myAnswerBottomControls;

  @NonNull
  public final PrivateAccountBinding privateAccountLayout;

  @NonNull
  public final AnswerItemBinding topControls;

  @NonNull
  public final DoubleTapHintBinding tapTutorialOverlay;

  /**
   * Private, so instances come only from bind, which passes only non-null lookup results; the
   * constructor just stores references and does no lookups or checks of its own.
   */
  private AnswerScreenBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout contentLayout, @NonNull final AnswerViewGroup answerViewGroup,
      @NonNull final LinearLayout bottomControlsContainer,
      @NonNull final CommentInputBinding commentOverlay,
      @NonNull final ShareMessageBinding shareAnswerOverlay,
      @NonNull final SlidingLayerBinding slidingLayer,
      @NonNull final GifImageView swipeUpAnimation,
      @NonNull final AnswerActionsBinding answerBottomControls,
      @NonNull final FrameLayout bottomControlsLayout,
      @NonNull final LoadingLayoutBinding loadingLayer,
      @NonNull final AnswerPreviewBinding myAnswerBottomControls,
      @NonNull final PrivateAccountBinding privateAccountLayout,
      @NonNull final AnswerItemBinding topControls,
      @NonNull final DoubleTapHintBinding tapTutorialOverlay) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.answerViewGroup = answerViewGroup;
    this.bottomControlsContainer = bottomControlsContainer;
    this.commentOverlay = commentOverlay;
    this.shareAnswerOverlay = shareAnswerOverlay;
    this.slidingLayer = slidingLayer;
    this.swipeUpAnimation = swipeUpAnimation;
    this.answerBottomControls = answerBottomControls;
    this.bottomControlsLayout = bottomControlsLayout;
    this.loadingLayer = loadingLayer;
    this.myAnswerBottomControls = myAnswerBottomControls;
    this.privateAccountLayout = privateAccountLayout;
    this.topControls = topControls;
    this.tapTutorialOverlay = tapTutorialOverlay;
  }

  /**
   * Returns FrameLayout rather than the View declared by ViewBinding, so callers get the root's
   * concrete class without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView is cast to FrameLayout before any lookup runs, so a root of another class fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public static AnswerScreenBinding bind(@NonNull final View rootView) {
    // The root itself doubles as the content layout.
    final FrameLayout contentLayout = (FrameLayout) rootView;

    // The first missing view breaks out of the block and is reported by its id.
    int id;
    // id is reassigned before each lookup, so at a break it still holds the id of the view that
    // was not found; e.g. if answer_view_group is found but container_bottom_controls is not, the
    // error names container_bottom_controls and none of the later lookups run.
    missingId: {
      id = R.id.answer_view_group;
      // findChildViewById searches below rootView and the result is typed by this assignment; a
      // view of a different class under this id fails here with ClassCastException instead of
      // breaking out.
      final AnswerViewGroup answerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (answerViewGroup == null) {
        break missingId;
      }

      id = R.id.container_bottom_controls;
      final LinearLayout bottomControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsContainer == null) {
        break missingId;
      }

      id = R.id.container_comment_overlay;
      final View containerCommentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (containerCommentOverlay == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the comment overlay throws from
      // CommentInputBinding.bind before later outer lookups such as container_share_answer_overlay
      // are tried.
      final CommentInputBinding binding_commentOverlay = CommentInputBinding.bind(containerCommentOverlay);

      id = R.id.container_share_answer_overlay;
      final View containerShareAnswerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (containerShareAnswerOverlay == null) {
        break missingId;
      }
      final ShareMessageBinding binding_shareAnswerOverlay = ShareMessageBinding.bind(containerShareAnswerOverlay);

      id = R.id.container_sliding_layer;
      final View containerSlidingLayer = ViewBindings.findChildViewById(rootView, id);
      if (containerSlidingLayer == null) {
        break missingId;
      }
      final SlidingLayerBinding binding_slidingLayer = SlidingLayerBinding.bind(containerSlidingLayer);

      id = R.id.img_swipe_up_animation;
      final GifImageView swipeUpAnimation = ViewBindings.findChildViewById(rootView, id);
      if (swipeUpAnimation == null) {
        break missingId;
      }

      id = R.id.layout_answer_bottom_controls;
      final View layoutAnswerBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswerBottomControls == null) {
        break missingId;
      }
      final AnswerActionsBinding binding_answerBottomControls = AnswerActionsBinding.bind(layoutAnswerBottomControls);

      id = R.id.layout_bottom_controls;
      final FrameLayout bottomControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsLayout == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      final View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      final LoadingLayoutBinding binding_loadingLayer = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.layout_my_answer_bottom_controls;
      final View layoutMyAnswerBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyAnswerBottomControls == null) {
        break missingId;
      }
      final AnswerPreviewBinding binding_myAnswerBottomControls = AnswerPreviewBinding.bind(layoutMyAnswerBottomControls);

      id = R.id.layout_private_account;
      final View layoutPrivateAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivateAccount == null) {
        break missingId;
      }
      final PrivateAccountBinding binding_privateAccountLayout = PrivateAccountBinding.bind(layoutPrivateAccount);

      id = R.id.layout_top_controls;
      final View layoutTopControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopControls == null) {
        break missingId;
      }
      final AnswerItemBinding binding_topControls = AnswerItemBinding.bind(layoutTopControls);

      id = R.id.overlay_tap_tutorial;
      final View overlayTapTutorial = ViewBindings.findChildViewById(rootView, id);
      if (overlayTapTutorial == null) {
        break missingId;
      }
      final DoubleTapHintBinding binding_tapTutorialOverlay = DoubleTapHintBinding.bind(overlayTapTutorial);

      // Reached only when every lookup succeeded; rootView is passed both as the root and, through
      // contentLayout, as the content layout.
      return new AnswerScreenBinding((FrameLayout) rootView, contentLayout, answerViewGroup, bottomControlsContainer, binding_commentOverlay, binding_shareAnswerOverlay, binding_slidingLayer, swipeUpAnimation, binding_answerBottomControls, bottomControlsLayout, binding_loadingLayer, binding_myAnswerBottomControls, binding_privateAccountLayout, binding_topControls, binding_tapTutorialOverlay);
    }
    // getResourceName yields the full resource name in package:type/entry form, so the message
    // reads like Missing required view with ID: <package>:id/layout_loading.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
