/*
 * Binds a LoginWithEmailFragment to its views. The email and password fields, the loading layout
 * and the floating login button are looked up and set on the fragment. Taps on the login and
 * forgot-password buttons call onLoginClick and onForgotPasswordClick. unbind clears those four
 * fields and both listeners, and throws if it is called a second time.
 */
package cool.f3.ui.login.email;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cool.f3.R;

public final class LoginWithEmailFragment_ViewBinding implements Unbinder {
  private LoginWithEmailFragment target;

  private View loginBtnView;

  private View forgotPasswordBtn;

  public LoginWithEmailFragment_ViewBinding(final LoginWithEmailFragment target, View source) {
    this.target = target;

    View view;
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'emailEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'passwordEdit'", EditText.class);
    // Stored as a plain View with no cast, so a view of any type under this id is accepted.
    target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
    view = Utils.findRequiredView(source, R.id.btn_fab_login, "field 'loginBtn' and method 'onLoginClick'");
    // The view already found for the listener is cast to FloatingActionButton, and castView fails
    // if the layout puts a different type under this id.
    target.loginBtn = Utils.castView(view, R.id.btn_fab_login, "field 'loginBtn'", FloatingActionButton.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forgot_password, "method 'onForgotPasswordClick'");
    forgotPasswordBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginWithEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEdit = null;
    target.passwordEdit = null;
    target.loadingLayout = null;
    target.loginBtn = null;

    // This still works after target was nulled, because the binding keeps its own references to
    // the clickable views.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    forgotPasswordBtn.setOnClickListener(null);
    forgotPasswordBtn = null;
  }
}
