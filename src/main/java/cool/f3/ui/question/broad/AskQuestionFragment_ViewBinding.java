/*
 * Extends the base ask-question binding with a next button and a title text. super binds the
 * shared views first, then this constructor binds its own. unbind clears its own views before
 * handing off to the base unbind. It keeps its own target reference, separate from the base
 * class's private one, so each level guards against a second unbind on its own.
 */
package cool.f3.ui.question.broad;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.question.AAskQuestionFragment_ViewBinding;

public final class AskQuestionFragment_ViewBinding extends AAskQuestionFragment_ViewBinding {
  private AskQuestionFragment target;

  private View btnNextView;

  public AskQuestionFragment_ViewBinding(final AskQuestionFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClick'");
    target.btnNext = view;
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    AskQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.titleText = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // Runs after this level's cleanup; a second unbind throws at this level's guard before it gets
    // here.
    super.unbind();
  }
}
