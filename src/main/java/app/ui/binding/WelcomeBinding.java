/*
 * Gives typed access to a welcome screen rooted in a FrameLayout: log-in and sign-up buttons, a
 * logo, a terms text and a nested RootFrameBinding for the loading area. bind finds the children
 * by id in a fixed order, binding the loading area through RootFrameBinding.bind once it is
 * located, and returns the binding or throws naming the first absent view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class WelcomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView btnLogIn;

    @NonNull
    public final AppCompatTextView btnSignup;

    @NonNull
    public final AppCompatImageView imageLogo;

    /**
     * A nested binding, so the loading area's children are reached through its fields rather than
     * by further lookups.
     */
    @NonNull
    public final RootFrameBinding layoutLoading;

    @NonNull
    public final AppCompatTextView textTermsAndPolicy;

    private WelcomeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnLogIn,
            @NonNull AppCompatTextView btnSignup, @NonNull AppCompatImageView imageLogo,
            @NonNull RootFrameBinding layoutLoading,
            @NonNull AppCompatTextView textTermsAndPolicy) {
        this.rootView = rootView;
        this.btnLogIn = btnLogIn;
        this.btnSignup = btnSignup;
        this.imageLogo = imageLogo;
        this.layoutLoading = layoutLoading;
        this.textTermsAndPolicy = textTermsAndPolicy;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelcomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // A failed check breaks out here, past the return, with id still naming the view that was
        // tried.
        missingId: {
            id = R.id.btn_log_in;
            AppCompatTextView btnLogIn = ViewBindings.findChildViewById(rootView, id);
            if (btnLogIn == null) {
                break missingId;
            }

            id = R.id.btn_signup;
            AppCompatTextView btnSignup = ViewBindings.findChildViewById(rootView, id);
            if (btnSignup == null) {
                break missingId;
            }

            id = R.id.image_logo;
            AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            // Runs before text_terms_and_policy is looked up, so a failure inside
            // RootFrameBinding.bind ends this call first.
            RootFrameBinding binding_layoutLoading = RootFrameBinding.bind(layoutLoading);

            id = R.id.text_terms_and_policy;
            AppCompatTextView textTermsAndPolicy = ViewBindings.findChildViewById(rootView, id);
            if (textTermsAndPolicy == null) {
                break missingId;
            }

            // The FrameLayout cast comes only after all five lookups succeed; a wrong root type
            // then throws ClassCastException, not the missing-view message.
            return new WelcomeBinding((FrameLayout) rootView, btnLogIn, btnSignup, imageLogo,
                    binding_layoutLoading, textTermsAndPolicy);
        }
        // With only the logo absent, id is R.id.image_logo and the message ends in
        // package:id/image_logo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
