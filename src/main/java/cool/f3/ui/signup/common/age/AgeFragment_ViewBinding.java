/*
 * Connects a sign-up age step fragment to its layout. The constructor finds the birth-date field
 * and the next floating action button in source, casts them, and stores them in the fragment. It
 * then sends their clicks to onBirthDateEditClick and onNextClick. unbind may run only once; it
 * clears both fields and detaches both listeners.
 */
package cool.f3.ui.signup.common.age;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cool.f3.R;

public final class AgeFragment_ViewBinding implements Unbinder {
  private AgeFragment target;

  private View birthDateEditView;

  private View nextFabView;

  public AgeFragment_ViewBinding(final AgeFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent; castView throws if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.edit_birth_date, "field 'birthDateEdit' and method 'onBirthDateEditClick'");
    target.birthDateEdit = Utils.castView(view, R.id.edit_birth_date, "field 'birthDateEdit'", EditText.class);
    birthDateEditView = view;
    // Both handlers take no arguments, so the clicked view is not passed on. Rapid repeat taps are
    // dropped by the debouncing listener.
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
  }

  @Override
  public void unbind() {
    AgeFragment target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthDateEdit = null;
    target.nextFab = null;

    birthDateEditView.setOnClickListener(null);
    birthDateEditView = null;
    nextFabView.setOnClickListener(null);
    nextFabView = null;
  }
}
