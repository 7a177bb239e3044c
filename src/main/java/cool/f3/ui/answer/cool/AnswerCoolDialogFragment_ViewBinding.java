/*
 * Attaches the views of an answer-cool dialog layout to an AnswerCoolDialogFragment and wires its
 * click handlers. The constructor finds each required view by ID and stores it in a fragment
 * field. The answer picture, add-to-highlights and close views also get debounced listeners that
 * call the fragment's handler methods. unbind reverses this: it nulls the fragment's view fields,
 * detaches the three listeners and drops its own references. It may run only once per binding.
 */
package cool.f3.ui.answer.cool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class AnswerCoolDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields receive the views. unbind sets it to null, and that null is
   * what marks the binding as cleared.
   */
  private AnswerCoolDialogFragment target;

  /**
   * Kept only so unbind can detach the close listener, since the fragment has no field that holds
   * the close button.
   */
  private View viewClose;

  private View viewAddToHighlights;

  private View viewAnswerPicture;

  public AnswerCoolDialogFragment_ViewBinding(final AnswerCoolDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this ID, with the description naming the field
    // and method. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_answer_picture, "field 'answerImg' and method 'onAnswerPictureClick'");
    target.answerImg = Utils.castView(view, R.id.img_answer_picture, "field 'answerImg'", ImageView.class);
    viewAnswerPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerPictureClick();
      }
    });
    target.backgroundImg = Utils.findRequiredViewAsType(source, R.id.img_background_image, "field 'backgroundImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_to_highlights, "field 'addToHighlightsBtn' and method 'onAddToHighlightsClick'");
    // The add-to-highlights button is stored as a plain View, so no cast is needed here.
    target.addToHighlightsBtn = view;
    viewAddToHighlights = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToHighlightsClick();
      }
    });
    target.addToHighlightsText = Utils.findRequiredViewAsType(source, R.id.text_add_to_highlights, "field 'addToHighlightsText'", TextView.class);
    target.shareOptionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_share_options, "field 'shareOptionsRecyclerView'", RecyclerView.class);
    target.coolTitleText = Utils.findRequiredViewAsType(source, R.id.text_cool_title, "field 'coolTitleText'", TextView.class);
    target.coolSubtitleText = Utils.findRequiredViewAsType(source, R.id.text_cool_subtitle, "field 'coolSubtitleText'", TextView.class);
    target.shareText = Utils.findRequiredViewAsType(source, R.id.text_label_share, "field 'shareText'", TextView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
    // The close button is looked up only for its click handler; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    AnswerCoolDialogFragment target = this.target;
    // A second unbind call fails here, because the first call sets target to null before it clears
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerImg = null;
    target.backgroundImg = null;
    target.addToHighlightsBtn = null;
    target.addToHighlightsText = null;
    target.shareOptionsRecyclerView = null;
    target.coolTitleText = null;
    target.coolSubtitleText = null;
    target.shareText = null;
    target.loadingView = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which capture the
    // fragment.
    viewAnswerPicture.setOnClickListener(null);
    viewAnswerPicture = null;
    viewAddToHighlights.setOnClickListener(null);
    viewAddToHighlights = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
