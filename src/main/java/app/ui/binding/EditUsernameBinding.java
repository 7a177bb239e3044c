/*
 * Holds typed references to the views of a LinearLayout tree: a toolbar, an edit field, a done
 * button, a hint text and a progress bar. bind is the only path to an instance. It resolves each
 * child by id in order and throws, naming the first one absent. Otherwise it passes all five, with
 * the root cast to LinearLayout, to the private constructor, and getRoot returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditUsernameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btnDone;

    @NonNull
    public final AppCompatEditText editUsername;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView usernameHint;

    /**
     * Private, so every instance comes from bind and each field holds a non-null view found under
     * the root.
     */
    private EditUsernameBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnDone,
            @NonNull AppCompatEditText editUsername, @NonNull ProgressBar progressBar,
            @NonNull Toolbar toolbar, @NonNull AppCompatTextView usernameHint) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.editUsername = editUsername;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.usernameHint = usernameHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditUsernameBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw after it still sees the id of the last
        // lookup tried.
        int id;
        missingId: {
            id = R.id.btn_done;
            AppCompatTextView btnDone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.edit_username;
            // The cast requires the layout to declare an AppCompatEditText or a subclass;
            // otherwise ClassCastException is thrown instead of the missing-view message.
            AppCompatEditText editUsername = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (editUsername == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // This Toolbar is the androidx.appcompat class imported above, so a platform
            // android.widget.Toolbar in the layout would fail the cast.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.username_hint;
            AppCompatTextView usernameHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (usernameHint == null) {
                break missingId;
            }

            return new EditUsernameBinding((LinearLayout) rootView, btnDone, editUsername,
                    progressBar, toolbar, usernameHint);
        }
        // For instance, with toolbar missing, the first three lookups succeed, id equals the
        // toolbar id, and the exception text is the fixed prefix followed by that id's
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
