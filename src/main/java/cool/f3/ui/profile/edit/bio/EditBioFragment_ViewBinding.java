/*
 * Connects an EditBioFragment to its inflated layout. The constructor looks up the bio editor, the
 * character counter and the done button in the source view, stores them in the fragment's fields,
 * and sends done-button clicks to onDoneClick. unbind undoes all of this and may run only once.
 */
package cool.f3.ui.profile.edit.bio;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class EditBioFragment_ViewBinding implements Unbinder {
  private EditBioFragment target;

  /**
   * Holds the done button separately so unbind can remove its click listener after the fragment's
   * own field has been cleared.
   */
  private View doneView;

  public EditBioFragment_ViewBinding(final EditBioFragment target, View source) {
    this.target = target;

    View view;
    target.bioEdit = Utils.findRequiredViewAsType(source, R.id.edit_text_bio, "field 'bioEdit'", EditText.class);
    target.characterCountText = Utils.findRequiredViewAsType(source, R.id.text_character_counter, "field 'characterCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'doneBtn' and method 'onDoneClick'");
    target.doneBtn = view;
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditBioFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bioEdit = null;
    target.characterCountText = null;
    target.doneBtn = null;

    doneView.setOnClickListener(null);
    doneView = null;
  }
}
