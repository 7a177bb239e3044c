/*
 * Gives typed access to a reset-password screen rooted in a FrameLayout: a reset button, an email
 * field and its enclosing layout, an email error text, a forgot-password text and a nested
 * loading-layout binding. bind looks each child up by id in a fixed order, binding the loading
 * area through LoadingLayoutBinding.bind, and either returns the finished binding or throws naming
 * the first absent view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ResetPasswordBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView btnResetPassword;

    @NonNull
    public final AppCompatEditText editEmail;

    /**
     * layoutEmail and editEmail come from separate lookups; bind does not check that one sits
     * inside the other.
     */
    @NonNull
    public final LinearLayout layoutEmail;

    @NonNull
    public final LoadingLayoutBinding layoutLoading;

    @NonNull
    public final AppCompatTextView textEmailError;

    @NonNull
    public final AppCompatTextView textForgotPassword;

    /**
     * Private, so bind is the only source of instances; references are stored as passed.
     */
    private ResetPasswordBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView btnResetPassword,
            @NonNull AppCompatEditText editEmail, @NonNull LinearLayout layoutEmail,
            @NonNull LoadingLayoutBinding layoutLoading,
            @NonNull AppCompatTextView textEmailError,
            @NonNull AppCompatTextView textForgotPassword) {
        this.rootView = rootView;
        this.btnResetPassword = btnResetPassword;
        this.editEmail = editEmail;
        this.layoutEmail = layoutEmail;
        this.layoutLoading = layoutLoading;
        this.textEmailError = textEmailError;
        this.textForgotPassword = textForgotPassword;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResetPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block, skipping the return, with id holding the view
        // just tried.
        missingId: {
            id = R.id.btn_reset_password;
            AppCompatTextView btnResetPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnResetPassword == null) {
                break missingId;
            }

            id = R.id.edit_email;
            AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.layout_email;
            LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmail == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            // Called only after the loading view is found; its own failures are not caught here
            // and end bind before the two text views are looked up.
            LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

            id = R.id.text_email_error;
            AppCompatTextView textEmailError = ViewBindings.findChildViewById(rootView, id);
            if (textEmailError == null) {
                break missingId;
            }

            id = R.id.text_forgot_password;
            AppCompatTextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (textForgotPassword == null) {
                break missingId;
            }

            // The FrameLayout cast runs after all six lookups, so a wrong root type shows as
            // ClassCastException only when every view exists.
            return new ResetPasswordBinding((FrameLayout) rootView, btnResetPassword, editEmail,
                    layoutEmail, binding_layoutLoading, textEmailError, textForgotPassword);
        }
        // If edit_email and text_email_error are both absent, edit_email is checked first and is
        // the name reported, as package:id/edit_email.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
