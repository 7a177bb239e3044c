/*
 * Binds a login screen rooted in a CoordinatorLayout: a floating action button, email and password
 * fields with their containers, two text views, and an included loading layout. bind looks up the
 * direct views by ID. For the loading layout, it finds the container view and wraps it in its own
 * binding. Lookups run in a fixed order, and the first missing ID aborts the whole bind with an
 * exception, so no partial binding is ever returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cool.app.R;

@SuppressWarnings("NullableProblems")
public final class LoginBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final FloatingActionButton loginFab;

    @NonNull
    public final AppCompatTextView forgotPasswordButton;

    @NonNull
    public final AppCompatEditText emailEdit;

    @NonNull
    public final AppCompatEditText passwordEdit;

    @NonNull
    public final LinearLayout emailLayout;

    /**
     * Holds a nested binding built from the view found under layout_loading, not that view itself.
     */
    @NonNull
    public final LoadingLayoutBinding loadingLayout;

    @NonNull
    public final LinearLayout passwordLayout;

    @NonNull
    public final AppCompatTextView loginButton;

    /**
     * Private, so instances come only from bind after all eight child lookups have succeeded.
     */
    private LoginBinding(@NonNull CoordinatorLayout rootLayout,
                         @NonNull FloatingActionButton loginFab,
                         @NonNull AppCompatTextView forgotPasswordButton,
                         @NonNull AppCompatEditText emailEdit,
                         @NonNull AppCompatEditText passwordEdit,
                         @NonNull LinearLayout emailLayout,
                         @NonNull LoadingLayoutBinding loadingLayout,
                         @NonNull LinearLayout passwordLayout,
                         @NonNull AppCompatTextView loginButton) {
        this.rootLayout = rootLayout;
        this.loginFab = loginFab;
        this.forgotPasswordButton = forgotPasswordButton;
        this.emailEdit = emailEdit;
        this.passwordEdit = passwordEdit;
        this.emailLayout = emailLayout;
        this.loadingLayout = loadingLayout;
        this.passwordLayout = passwordLayout;
        this.loginButton = loginButton;
    }

    @Override
    public @NonNull CoordinatorLayout getRoot() {
      
        return rootLayout;
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        
            id = R.id.btn_fab_login;
            FloatingActionButton loginFab = ViewBindings.findChildViewById(rootView, id);
            if (loginFab == null) {
                break missingId;
            }

            id = R.id.btn_forgot_password;
            AppCompatTextView forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordButton == null) {
                break missingId;
            }

            id = R.id.edit_email;
            AppCompatEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }

            id = R.id.edit_password;
            AppCompatEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.layout_email;
            LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            // The included layout is first found as a plain View, so its absence is reported
            // through this method's own error message before LoadingLayoutBinding.bind is reached.
            id = R.id.layout_loading;
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            // LoadingLayoutBinding.bind is handed the found view. Anything it throws is not caught
            // here and propagates out of this bind.
            LoadingLayoutBinding loadingLayout = LoadingLayoutBinding.bind(layoutLoading);

            // Lookups after the loading layout run only if it was found. With both layout_loading
            // and layout_password absent, the message names layout_loading.
            id = R.id.layout_password;
            LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.text_log_in;
            AppCompatTextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout; any other type throws ClassCastException here,
            // after every lookup has already succeeded.
            return new LoginBinding((CoordinatorLayout) rootView, loginFab, forgotPasswordButton,
                    emailEdit, passwordEdit, emailLayout, loadingLayout, passwordLayout, loginButton);
        }
        // Example: with btn_forgot_password absent, loginFab is found, id becomes
        // R.id.btn_forgot_password, the break lands here, and the message ends in
        // id/btn_forgot_password.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    
}
