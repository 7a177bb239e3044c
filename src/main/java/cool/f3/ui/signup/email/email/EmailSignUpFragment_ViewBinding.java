/*
 * Connects an email sign-up screen's views to its fragment. The constructor finds two input
 * fields, their two error labels, a loading layout and a floating next button by id, stores them
 * in the fragment, and routes taps on the button to onNextClick. unbind reverses this by nulling
 * every stored view and removing the button's listener, and it may run only once per binding.
 */
package cool.f3.ui.signup.email.email;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cool.f3.R;

public final class EmailSignUpFragment_ViewBinding implements Unbinder {
  private EmailSignUpFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View nextFabView;

  public EmailSignUpFragment_ViewBinding(final EmailSignUpFragment target, View source) {
    this.target = target;

    View view;
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'emailEdit'", EditText.class);
    target.emailErrorText = Utils.findRequiredViewAsType(source, R.id.text_email_error, "field 'emailErrorText'", TextView.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'passwordEdit'", EditText.class);
    target.passwordErrorText = Utils.findRequiredViewAsType(source, R.id.text_password_error, "field 'passwordErrorText'", TextView.class);
    target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
    // The view is looked up as a plain View first and cast afterwards, so a missing view and a
    // view of the wrong type give different error messages.
    view = Utils.findRequiredView(source, R.id.btn_fab_next, "field 'nextFab' and method 'onNextClick'");
    target.nextFab = Utils.castView(view, R.id.btn_fab_next, "field 'nextFab'", FloatingActionButton.class);
    nextFabView = view;
    // ButterKnife's debouncing listener drops repeated taps arriving in quick succession, so a
    // fast double tap does not run onNextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmailSignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEdit = null;
    target.emailErrorText = null;
    target.passwordEdit = null;
    target.passwordErrorText = null;
    target.loadingLayout = null;
    target.nextFab = null;

    // The listener captures the fragment directly, not through this.target, so it must be detached
    // here or taps would keep calling into the fragment after unbind.
    nextFabView.setOnClickListener(null);
    nextFabView = null;
  }
}
