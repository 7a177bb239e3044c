/*
 * Binds the text-or-camera answer-mode controls for capture fragments. The constructor stores the
 * mode radio group and a DrawView in the fragment, then routes checked changes of the text and
 * camera radio buttons to the single onAnswerModeChecked handler. Unlike its sibling binders, the
 * class is not final, so a subclass binding can run this constructor and then add its own views.
 * unbind clears this level and then calls the parent.
 */
package cool.f3.ui.capture;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.divyanshu.draw.widget.DrawView;

import cool.f3.R;

public class TextModeCaptureFragment_ViewBinding extends BaseCaptureFragment_ViewBinding {
  private TextModeCaptureFragment target;

  /**
   * Kept only so unbind can cast it back to CompoundButton and remove the checked-change listener.
   */
  private View textRadioButton;

  private View cameraRadioButton;

  public TextModeCaptureFragment_ViewBinding(final TextModeCaptureFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.answerModeRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_answer_mode, "field 'answerModeRadioGroup'", RadioGroup.class);
    target.drawViewTextMode = Utils.findRequiredViewAsType(source, R.id.view_draw_textmode, "field 'drawViewTextMode'", DrawView.class);
    // onCheckedChanged fires on unchecking as well as checking, so onAnswerModeChecked receives
    // the button and its new state and may get a call for each button when the selection moves.
    view = Utils.findRequiredView(source, R.id.radio_btn_text, "method 'onAnswerModeChecked'");
    textRadioButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onAnswerModeChecked(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn_camera, "method 'onAnswerModeChecked'");
    cameraRadioButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onAnswerModeChecked(button, checked);
      }
    });
  }

  @Override
  public void unbind() {
    TextModeCaptureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerModeRadioGroup = null;
    target.drawViewTextMode = null;

    ((CompoundButton) textRadioButton).setOnCheckedChangeListener(null);
    textRadioButton = null;
    ((CompoundButton) cameraRadioButton).setOnCheckedChangeListener(null);
    cameraRadioButton = null;

    super.unbind();
  }
}
