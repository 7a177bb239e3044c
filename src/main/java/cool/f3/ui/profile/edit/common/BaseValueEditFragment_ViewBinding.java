/*
 * Binds a BaseValueEditFragment to its layout: a text editor, a done button, a title label and an
 * error label. Each view must exist in the source view, or the lookup throws. Done clicks are
 * routed to onDoneClick. The class is not final, so it can be extended. unbind clears the four
 * fields and the click listener, and it is allowed only once.
 */
package cool.f3.ui.profile.edit.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public class BaseValueEditFragment_ViewBinding implements Unbinder {
  private BaseValueEditFragment target;

  private View doneView;

  public BaseValueEditFragment_ViewBinding(final BaseValueEditFragment target, View source) {
    this.target = target;

    View view;
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'textEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'doneBtn' and method 'onDoneClick'");
    target.doneBtn = view;
    doneView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a rapid double tap usually calls onDoneClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'errorText'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseValueEditFragment target = this.target;
    // Rejects a repeated unbind, since target became null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textEdit = null;
    target.doneBtn = null;
    target.titleText = null;
    target.errorText = null;

    doneView.setOnClickListener(null);
    doneView = null;
  }
}
