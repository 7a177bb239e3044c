/*
 * Binds the ask-question fragment's views from a layout and stores them on the fragment: the
 * toolbar, question text field, character counter, anonymity switch and question-type container.
 * It also wires the text and camera type containers to the fragment's click handlers. Each lookup
 * throws an exception naming the field or method when the layout lacks that view. unbind reverses
 * this once: it clears the fragment's view fields and detaches both click listeners, and a second
 * call throws. Subclasses bind more views after this constructor returns and clear them before
 * calling this unbind.
 */
package cool.f3.ui.question;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.AnonymousSwitch;

public class AAskQuestionFragment_ViewBinding implements Unbinder {
  private AAskQuestionFragment target;

  /**
   * Kept only so unbind can detach the click listener, since the fragment has no field for this
   * container.
   */
  private View containerTypeTextView;

  private View containerTypeCameraView;

  public AAskQuestionFragment_ViewBinding(final AAskQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.editTextQuestion = Utils.findRequiredViewAsType(source, R.id.edit_text_question, "field 'editTextQuestion'", EditText.class);
    target.textCharacterCounter = Utils.findRequiredViewAsType(source, R.id.text_character_counter, "field 'textCharacterCounter'", TextView.class);
    target.checkboxHideMyName = Utils.findRequiredViewAsType(source, R.id.checkbox_hide_my_name, "field 'checkboxHideMyName'", AnonymousSwitch.class);
    target.questionTypeChoicesContainer = Utils.findRequiredView(source, R.id.container_question_type_choice, "field 'questionTypeChoicesContainer'");
    view = Utils.findRequiredView(source, R.id.container_type_text, "method 'onTypeTextContainerClick'");
    containerTypeTextView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onTypeTextContainerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeTextContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_type_camera, "method 'onTypeCameraContainerClick'");
    containerTypeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeCameraContainerClick();
      }
    });
  }

  @Override
  public void unbind() {
    AAskQuestionFragment target = this.target;
    // target is nulled right after this check, so any repeated call trips it and listeners are not
    // detached twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.editTextQuestion = null;
    target.textCharacterCounter = null;
    target.checkboxHideMyName = null;
    target.questionTypeChoicesContainer = null;

    containerTypeTextView.setOnClickListener(null);
    containerTypeTextView = null;
    containerTypeCameraView.setOnClickListener(null);
    containerTypeCameraView = null;
  }
}
