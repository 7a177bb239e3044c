/*
 * Connects an AgeGenderFragment to its layout. Two title text views and three interactive views
 * are stored in the fragment's fields. Clicks on the birth-date field, the next button and the
 * gender field are sent to their handlers. unbind sets those fields back to null and removes the
 * three click listeners; a second call throws.
 */
package cool.f3.ui.signup.common.age;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cool.f3.R;

public final class AgeGenderFragment_ViewBinding implements Unbinder {
  private AgeGenderFragment target;

  private View birthDateEditView;

  private View nextFabView;

  private View genderTextView;

  public AgeGenderFragment_ViewBinding(final AgeGenderFragment target, View source) {
    this.target = target;

    View view;
    target.birthDateTitle = Utils.findRequiredViewAsType(source, R.id.title_birth_date, "field 'birthDateTitle'", TextView.class);
    target.genderTitle = Utils.findRequiredViewAsType(source, R.id.title_gender, "field 'genderTitle'", TextView.class);
    // The view is looked up once as a plain View for the listener and then cast to EditText for
    // the field. castView throws if the view at edit_birth_date has another type.
    view = Utils.findRequiredView(source, R.id.edit_birth_date, "field 'birthDateEdit' and method 'onBirthDateEditClick'");
    target.birthDateEdit = Utils.castView(view, R.id.edit_birth_date, "field 'birthDateEdit'", EditText.class);
    birthDateEditView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a quick double tap does not run onBirthDateEditClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBirthDateEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fab_next, "field 'nextFab' and method 'onNextClick'");
    target.nextFab = Utils.castView(view, R.id.btn_fab_next, "field 'nextFab'", FloatingActionButton.class);
    nextFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_gender, "field 'genderText' and method 'onGenderClick'");
    target.genderText = Utils.castView(view, R.id.edit_gender, "field 'genderText'", TextView.class);
    genderTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGenderClick();
      }
    });
  }

  /**
   * Nulling this.target first means a repeated call throws instead of touching released views.
   * Listeners are removed after the fields are cleared, so the views stop pointing at the
   * fragment.
   */
  @Override
  public void unbind() {
    AgeGenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthDateTitle = null;
    target.genderTitle = null;
    target.birthDateEdit = null;
    target.nextFab = null;
    target.genderText = null;

    birthDateEditView.setOnClickListener(null);
    birthDateEditView = null;
    nextFabView.setOnClickListener(null);
    nextFabView = null;
    genderTextView.setOnClickListener(null);
    genderTextView = null;
  }
}
