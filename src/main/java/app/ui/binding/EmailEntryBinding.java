/*
 * Gathers typed references to the views of an email entry screen from a tree that is already
 * inflated. There is no inflate method, so the caller creates the views and passes the root to
 * bind. bind checks each required id in turn and either returns a complete instance or throws for
 * the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class EmailEntryBinding implements ViewBinding {
    /**
     * getRoot returns this same object, typed as LinearLayout rather than plain View.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final AppCompatTextView btnDone;
    @NonNull public final AppCompatEditText editEmail;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final AppCompatTextView textEmailError;
    @NonNull public final Toolbar toolbar;
    private EmailEntryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnDone,
            @NonNull AppCompatEditText editEmail, @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView textEmailError, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.editEmail = editEmail;
        this.progressBar = progressBar;
        this.textEmailError = textEmailError;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailEntryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_done;
            AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.edit_email;
            AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text_email_error;
            AppCompatTextView textEmailError = ViewBindings.findChildViewById(rootView, id);
            if (textEmailError == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new EmailEntryBinding((LinearLayout) rootView, btnDone, editEmail, progressBar,
                    textEmailError, toolbar);
        }
        // Reached only by a break, with id still holding the lookup that returned null; for
        // example, an absent toolbar gives a message ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
