/*
 * Binds the views of the "my answers" screen onto an AMyAnswersViewFragment, after the base
 * answers binding has bound its own views, and clears them again. The constructor looks up each
 * required view by resource id and stores it in a fragment field. Clickable views also get a
 * DebouncingOnClickListener that forwards to a fragment method. Views that carry a listener are
 * also held in this object's private fields so unbind can detach the listeners. unbind works only
 * once: it nulls the fragment fields, removes every listener, then hands off to the superclass.
 */
package cool.f3.ui.answer.common.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wunderlist.slidinglayer.SlidingLayer;

import cool.f3.R;
import cool.f3.ui.answer.common.AAnswersViewFragment_ViewBinding;

public class AMyAnswersViewFragment_ViewBinding extends AAnswersViewFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by the first unbind, which makes a second unbind fail.
   */
  private AMyAnswersViewFragment target;

  /**
   * Same view as the fragment's highlightedImage, kept here only so unbind can remove its click
   * listener after the fragment field is nulled.
   */
  private View viewHighlighted;

  private View viewAddToHighlightHint;

  private View viewViewsCountContainer;

  private View viewLikesCountContainer;

  private View viewTryAgain;

  /**
   * The close, delete and save buttons have no field on the fragment, so these references are the
   * only way unbind can reach them.
   */
  private View viewCloseSlide;

  private View viewDeleteAnswer;

  private View viewSaveAnswer;

  public AMyAnswersViewFragment_ViewBinding(final AMyAnswersViewFragment target, View source) {
    // The superclass binds its views first, and unbind reverses the order by calling super last.
    super(target, source);

    this.target = target;

    target.viewPreviewCountText = Utils.findRequiredViewAsType(source, R.id.text_views_count_preview, "field 'viewPreviewCountText'", TextView.class);
    target.likesCountPreviewText = Utils.findRequiredViewAsType(source, R.id.text_likes_count_preview, "field 'likesCountPreviewText'", TextView.class);
    target.slidingLayer = Utils.findRequiredViewAsType(source, R.id.sliding_layer, "field 'slidingLayer'", SlidingLayer.class);
    View view;
    // findRequiredView throws if the id is not in the source view, and uses the description string
    // in the error message.
    view = Utils.findRequiredView(source, R.id.img_highlighted, "field 'highlightedImage' and method 'onHighlightCheckedChange'");
    // castView checks that the found view is an ImageView and reports a mismatch using the same
    // description.
    target.highlightedImage = Utils.castView(view, R.id.img_highlighted, "field 'highlightedImage'", ImageView.class);
    viewHighlighted = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHighlightCheckedChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_add_to_highlight, "field 'addToHighlightHint' and method 'onHighlightHintClick'");
    target.addToHighlightHint = view;
    viewAddToHighlightHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHighlightHintClick();
      }
    });
    // This container, the likes count container and the close-slide button all forward to the same
    // onArrowClick handler.
    view = Utils.findRequiredView(source, R.id.views_count_container, "field 'viewsCountContainer' and method 'onArrowClick'");
    target.viewsCountContainer = view;
    viewViewsCountContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.likes_count_container, "field 'likesCountContainer' and method 'onArrowClick'");
    target.likesCountContainer = view;
    viewLikesCountContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrowClick();
      }
    });
    // These five status views are bound as plain View with no listeners, so the fragment can
    // change only their common View state.
    target.shareAnswerBtn = Utils.findRequiredView(source, R.id.btn_share_answer, "field 'shareAnswerBtn'");
    target.uploadingText = Utils.findRequiredView(source, R.id.text_uploading, "field 'uploadingText'");
    target.uploadingProgressBar = Utils.findRequiredView(source, R.id.progress_bar_uploading, "field 'uploadingProgressBar'");
    target.uploadFailedImg = Utils.findRequiredView(source, R.id.img_upload_failed, "field 'uploadFailedImg'");
    target.uploadFailedText = Utils.findRequiredView(source, R.id.text_upload_failed, "field 'uploadFailedText'");
    view = Utils.findRequiredView(source, R.id.text_try_again, "field 'tryAgainText' and method 'onTryAgainClick'");
    target.tryAgainText = view;
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgainClick();
      }
    });
    // Bound only for its click handler, so no fragment field is set.
    view = Utils.findRequiredView(source, R.id.btn_close_slide, "method 'onArrowClick'");
    viewCloseSlide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_answer, "method 'onDeleteAnswerClick'");
    viewDeleteAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteAnswerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_answer, "method 'onSaveAnswerClick'");
    viewSaveAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveAnswerClick();
      }
    });
  }

  @Override
  public void unbind() {
    AMyAnswersViewFragment target = this.target;
    // Clearing this.target before any other work makes a repeated unbind throw rather than null
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPreviewCountText = null;
    target.likesCountPreviewText = null;
    target.slidingLayer = null;
    target.highlightedImage = null;
    target.addToHighlightHint = null;
    target.viewsCountContainer = null;
    target.likesCountContainer = null;
    target.shareAnswerBtn = null;
    target.uploadingText = null;
    target.uploadingProgressBar = null;
    target.uploadFailedImg = null;
    target.uploadFailedText = null;
    target.tryAgainText = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer point back to it.
    viewHighlighted.setOnClickListener(null);
    viewHighlighted = null;
    viewAddToHighlightHint.setOnClickListener(null);
    viewAddToHighlightHint = null;
    viewViewsCountContainer.setOnClickListener(null);
    viewViewsCountContainer = null;
    viewLikesCountContainer.setOnClickListener(null);
    viewLikesCountContainer = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
    viewCloseSlide.setOnClickListener(null);
    viewCloseSlide = null;
    viewDeleteAnswer.setOnClickListener(null);
    viewDeleteAnswer = null;
    viewSaveAnswer.setOnClickListener(null);
    viewSaveAnswer = null;

    // Base views are cleared last, mirroring the constructor, where they were bound first.
    super.unbind();
  }
}
