/*
 * Gives typed access to the views of a change-password screen rooted in a FrameLayout: a done
 * button, old and new password fields, an error text, a toolbar and a nested loading-layout
 * binding. Callers hand an inflated root to bind, which looks up each child by id in a fixed order
 * and either builds the binding or throws on the first absent view. Every field is final, so one
 * instance stays tied to one view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ChangePasswordBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView btnDone;

    @NonNull
    public final AppCompatEditText editTextNewPassword;

    @NonNull
    public final AppCompatEditText editTextOldPassword;

    /**
     * Held as a nested binding rather than a raw view, so the loading area's own children are
     * reached through its fields.
     */
    @NonNull
    public final LoadingLayoutBinding layoutLoading;

    @NonNull
    public final AppCompatTextView textPasswordError;

    @NonNull
    public final Toolbar toolbar;

    private ChangePasswordBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnDone,
            @NonNull AppCompatEditText editTextNewPassword,
            @NonNull AppCompatEditText editTextOldPassword,
            @NonNull LoadingLayoutBinding layoutLoading,
            @NonNull AppCompatTextView textPasswordError, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.editTextNewPassword = editTextNewPassword;
        this.editTextOldPassword = editTextOldPassword;
        this.layoutLoading = layoutLoading;
        this.textPasswordError = textPasswordError;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangePasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block, skipping the constructor call, and falls
        // through to the error path with id still set to the view just tried.
        missingId: {
            id = R.id.btn_done;
            AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.edit_text_new_password;
            AppCompatEditText editTextNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextNewPassword == null) {
                break missingId;
            }

            id = R.id.edit_text_old_password;
            AppCompatEditText editTextOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextOldPassword == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            // Runs only once the loading view is found; anything LoadingLayoutBinding.bind throws
            // is not caught here and ends this call before the error text and toolbar are looked
            // up.
            LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

            id = R.id.text_password_error;
            AppCompatTextView textPasswordError = ViewBindings.findChildViewById(rootView, id);
            if (textPasswordError == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The FrameLayout cast comes after all six lookups, so a root of another type fails
            // with ClassCastException rather than the missing-view message.
            return new ChangePasswordBinding((FrameLayout) rootView, btnDone, editTextNewPassword,
                    editTextOldPassword, binding_layoutLoading, textPasswordError, toolbar);
        }
        // If only the toolbar is absent, id holds R.id.toolbar and the message ends in its full
        // resource name, of the form package:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
