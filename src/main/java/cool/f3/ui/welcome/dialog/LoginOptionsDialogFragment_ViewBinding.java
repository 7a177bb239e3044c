/*
 * Binds the login-options dialog's views. The vk and google option views and the title go into the
 * fragment. Clicks on all seven option and cancel views go to the one handler onOptionClick, which
 * gets the clicked view so the fragment can tell them apart. Private fields keep every clickable
 * view, including those the fragment never stores, so unbind can detach each listener before
 * dropping the references.
 */
package cool.f3.ui.welcome.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class LoginOptionsDialogFragment_ViewBinding implements Unbinder {
  private LoginOptionsDialogFragment target;

  /**
   * There is one field per clickable view. Email, facebook, twitter, snapchat and cancel are held
   * only here, because the fragment has no field for them.
   */
  private View optionVkView;

  private View optionGoogleView;

  private View optionEmailView;

  private View optionFacebookView;

  private View optionTwitterView;

  private View optionSnapchatView;

  private View cancelButton;

  public LoginOptionsDialogFragment_ViewBinding(final LoginOptionsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in order and throw on a missing id. A failure midway leaves the fields already
    // assigned set on the fragment, and no later listener is attached.
    view = Utils.findRequiredView(source, R.id.option_vk, "field 'btnLoginVk' and method 'onOptionClick'");
    target.btnLoginVk = view;
    optionVkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOptionClick(clicked);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.option_google, "field 'btnLoginGoogle' and method 'onOptionClick'");
    target.btnLoginGoogle = view;
    optionGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOptionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_email, "method 'onOptionClick'");
    optionEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOptionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_facebook, "method 'onOptionClick'");
    optionFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOptionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_twitter, "method 'onOptionClick'");
    optionTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOptionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_snapchat, "method 'onOptionClick'");
    optionSnapchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOptionClick(clicked);
      }
    });
    // Cancel goes to the same onOptionClick as the login options, so the handler has to pick out
    // the cancel view among the clicked views it receives.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onOptionClick'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOptionClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after target is nulled, and the null check makes a
    // second unbind fail fast.
    LoginOptionsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoginVk = null;
    target.titleView = null;
    target.btnLoginGoogle = null;

    // Listeners are detached through the views held here, which covers the five views the fragment
    // never received.
    optionVkView.setOnClickListener(null);
    optionVkView = null;
    optionGoogleView.setOnClickListener(null);
    optionGoogleView = null;
    optionEmailView.setOnClickListener(null);
    optionEmailView = null;
    optionFacebookView.setOnClickListener(null);
    optionFacebookView = null;
    optionTwitterView.setOnClickListener(null);
    optionTwitterView = null;
    optionSnapchatView.setOnClickListener(null);
    optionSnapchatView = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
