/*
 * Attaches an EditSocialUsernameFragment to its toolbar, username editor, done button and progress
 * view, all looked up in the given source view. Clicks on the done button are debounced and
 * forwarded to onDoneClick. unbind reverses the field assignments and drops the listener, in that
 * order. Calling unbind twice throws IllegalStateException.
 */
package cool.f3.ui.profile.edit.social;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class EditSocialUsernameFragment_ViewBinding implements Unbinder {
  private EditSocialUsernameFragment target;

  private View doneView;

  public EditSocialUsernameFragment_ViewBinding(final EditSocialUsernameFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onDoneClick'");
    target.btnDone = view;
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
    // The progress view is found without a type check, so any view class with this id is accepted.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    EditSocialUsernameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.editUsername = null;
    target.btnDone = null;
    target.progress = null;

    // Detaching the listener keeps the retained button from calling back into a fragment whose
    // views were released.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
