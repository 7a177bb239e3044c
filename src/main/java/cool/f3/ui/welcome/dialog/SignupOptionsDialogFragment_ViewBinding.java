/*
 * Binds the signup-options dialog. The fragment gets four fields: the vk, email and google option
 * views and the title. Seven clickable views, the six sign-up choices and cancel, all forward to
 * onOptionClick with the clicked view as the argument. The constructor must run before unbind,
 * which nulls those fields, removes each listener and refuses a second call.
 */
package cool.f3.ui.welcome.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class SignupOptionsDialogFragment_ViewBinding implements Unbinder {
  private SignupOptionsDialogFragment target;

  /**
   * These views are held so unbind can clear their listeners. Facebook, twitter, snapchat and
   * cancel are referenced only here.
   */
  private View optionVkView;

  private View optionEmailView;

  private View optionGoogleView;

  private View optionFacebookView;

  private View optionTwitterView;

  private View optionSnapchatView;

  private View cancelButton;

  public SignupOptionsDialogFragment_ViewBinding(final SignupOptionsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. Every bound id must exist in the dialog
    // layout, or construction stops at the first missing one.
    view = Utils.findRequiredView(source, R.id.option_vk, "field 'btnLoginVk' and method 'onOptionClick'");
    target.btnLoginVk = view;
    optionVkView = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap calls onOptionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOptionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_email, "field 'btnLoginEmail' and method 'onOptionClick'");
    target.btnLoginEmail = view;
    optionEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOptionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_google, "field 'btnLoginGoogle' and method 'onOptionClick'");
    target.btnLoginGoogle = view;
    optionGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOptionClick(clicked);
      }
    });
    // titleView is cast to TextView here, so a different widget type under that id fails at bind
    // time, not later in the fragment.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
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
    // Cancel shares the option handler, so onOptionClick also receives the cancel view and must
    // tell it apart by the clicked view.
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
    SignupOptionsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoginVk = null;
    target.btnLoginEmail = null;
    target.btnLoginGoogle = null;
    target.titleView = null;

    // Each stored view has its listener removed before its reference is dropped, so the views no
    // longer call into the released fragment.
    optionVkView.setOnClickListener(null);
    optionVkView = null;
    optionEmailView.setOnClickListener(null);
    optionEmailView = null;
    optionGoogleView.setOnClickListener(null);
    optionGoogleView = null;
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
