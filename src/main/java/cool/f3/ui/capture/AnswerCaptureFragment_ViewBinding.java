/*
 * Extends the text-mode binding for AnswerCaptureFragment. super binds the base and text-mode
 * views first; this level then adds the draggable question container, the question widget and a
 * capture hint. The question widget is both stored in the fragment and given a debounced tap
 * listener that calls onQuestionBoxTap. unbind clears this level's references and listener before
 * handing off to the parent.
 */
package cool.f3.ui.capture;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.common.view.DraggableConstraintLayout;
import cool.f3.ui.widget.QuestionWidget;

public final class AnswerCaptureFragment_ViewBinding extends TextModeCaptureFragment_ViewBinding {
  private AnswerCaptureFragment target;

  private View questionWidgetView;

  public AnswerCaptureFragment_ViewBinding(final AnswerCaptureFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.questionContainerLayout = Utils.findRequiredViewAsType(source, R.id.layout_question_container, "field 'questionContainerLayout'", DraggableConstraintLayout.class);
    // One lookup serves both the field and the tap handler; castView then checks that the view is
    // a QuestionWidget.
    view = Utils.findRequiredView(source, R.id.draggable_view, "field 'questionWidget' and method 'onQuestionBoxTap'");
    target.questionWidget = Utils.castView(view, R.id.draggable_view, "field 'questionWidget'", QuestionWidget.class);
    questionWidgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onQuestionBoxTap();
      }
    });
    target.hintCaptureQuestion = Utils.findRequiredView(source, R.id.hint_capture_question, "field 'hintCaptureQuestion'");
  }

  @Override
  public void unbind() {
    AnswerCaptureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionContainerLayout = null;
    target.questionWidget = null;
    target.hintCaptureQuestion = null;

    questionWidgetView.setOnClickListener(null);
    questionWidgetView = null;

    super.unbind();
  }
}
