/*
 * Connects a CaptureFragment to the views of its layout. The constructor fills twelve view fields,
 * sends clicks on four views to handler methods, and sends checked-state changes of three compound
 * buttons to two handlers. unbind sets the fields back to null and removes every listener, so
 * fragment code that runs after unbind sees null views. A second unbind call throws.
 */
package cool.f3.ui.capture;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.divyanshu.draw.widget.DrawView;

import cool.f3.R;
import cool.f3.ui.common.view.DraggableConstraintLayout;
import cool.f3.ui.widget.AnonymousSwitch;
import cool.f3.ui.widget.QuestionWidget;

public final class CaptureFragment_ViewBinding implements Unbinder {
  private CaptureFragment target;

  /**
   * These seven views are kept only so unbind can detach their listeners. The fragment's own
   * fields are cleared separately.
   */
  private View questionWidgetView;

  private View hideMyNameCheckboxView;

  private View radioBtnTextView;

  private View radioBtnCameraView;

  private View allowAccessBtnView;

  private View doneBtnView;

  private View doneDrawingBtnView;

  public CaptureFragment_ViewBinding(final CaptureFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from source. The typed lookups also throw when the
    // view is not of the requested class, and the quoted text identifies the binding in the error.
    target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
    target.touchStealerView = Utils.findRequiredView(source, R.id.view_touch_stealer, "field 'touchStealerView'");
    target.questionContainerLayout = Utils.findRequiredViewAsType(source, R.id.layout_question_container, "field 'questionContainerLayout'", DraggableConstraintLayout.class);
    target.hintCaptureQuestion = Utils.findRequiredView(source, R.id.hint_capture_question, "field 'hintCaptureQuestion'");
    // The draggable view is looked up once. It is cast to QuestionWidget for the fragment's field
    // and kept as a plain View for the click listener.
    view = Utils.findRequiredView(source, R.id.draggable_view, "field 'questionWidget' and method 'onQuestionBoxTap'");
    target.questionWidget = Utils.castView(view, R.id.draggable_view, "field 'questionWidget'", QuestionWidget.class);
    questionWidgetView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current click has been
    // handled. A fast double tap therefore calls onQuestionBoxTap only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onQuestionBoxTap();
      }
    });
    target.permissionsRationaleView = Utils.findRequiredView(source, R.id.layout_permissions_rationale, "field 'permissionsRationaleView'");
    target.permissionsRationaleText = Utils.findRequiredViewAsType(source, R.id.text_permissions_rationale, "field 'permissionsRationaleText'", TextView.class);
    target.answerModeRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_answer_mode, "field 'answerModeRadioGroup'", RadioGroup.class);
    target.drawViewMediaMode = Utils.findRequiredViewAsType(source, R.id.view_draw_media, "field 'drawViewMediaMode'", DrawView.class);
    target.drawViewTextMode = Utils.findRequiredViewAsType(source, R.id.view_draw_textmode, "field 'drawViewTextMode'", DrawView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_hide_my_name, "field 'hideMyNameCheckbox' and method 'onHideMyNameChecked'");
    target.hideMyNameCheckbox = Utils.castView(view, R.id.checkbox_hide_my_name, "field 'hideMyNameCheckbox'", AnonymousSwitch.class);
    // This plain cast gives no descriptive error: if the view is not a CompoundButton, it throws
    // ClassCastException. The handler is called on every change, not only when the box is checked,
    // and receives the new state in checked.
    hideMyNameCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onHideMyNameChecked(button, checked);
      }
    });
    target.hideMyNameContainer = Utils.findRequiredView(source, R.id.container_hide_my_name, "field 'hideMyNameContainer'");
    // Both answer-mode radio buttons share onAnswerModeChecked and pass in the button that
    // changed, so the handler tells them apart by that button. If the two buttons sit in one
    // RadioGroup, moving from text to camera produces two calls: true for camera and false for
    // text.
    view = Utils.findRequiredView(source, R.id.radio_btn_text, "method 'onAnswerModeChecked'");
    radioBtnTextView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onAnswerModeChecked(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn_camera, "method 'onAnswerModeChecked'");
    radioBtnCameraView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onAnswerModeChecked(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_allow_access, "method 'onAllowAccessClick'");
    allowAccessBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllowAccessClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClick'");
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done_drawing, "method 'onDoneDrawingClick'");
    doneDrawingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoneDrawingClick();
      }
    });
  }

  /**
   * Reading this.target and then nulling it first means any later call fails the check instead of
   * clearing again. The fragment fields are reset, and then each kept view loses its listener, so
   * the views no longer reach the fragment.
   */
  @Override
  public void unbind() {
    CaptureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.touchStealerView = null;
    target.questionContainerLayout = null;
    target.hintCaptureQuestion = null;
    target.questionWidget = null;
    target.permissionsRationaleView = null;
    target.permissionsRationaleText = null;
    target.answerModeRadioGroup = null;
    target.drawViewMediaMode = null;
    target.drawViewTextMode = null;
    target.hideMyNameCheckbox = null;
    target.hideMyNameContainer = null;

    questionWidgetView.setOnClickListener(null);
    questionWidgetView = null;
    ((CompoundButton) hideMyNameCheckboxView).setOnCheckedChangeListener(null);
    hideMyNameCheckboxView = null;
    ((CompoundButton) radioBtnTextView).setOnCheckedChangeListener(null);
    radioBtnTextView = null;
    ((CompoundButton) radioBtnCameraView).setOnCheckedChangeListener(null);
    radioBtnCameraView = null;
    allowAccessBtnView.setOnClickListener(null);
    allowAccessBtnView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
    doneDrawingBtnView.setOnClickListener(null);
    doneDrawingBtnView = null;
  }
}
