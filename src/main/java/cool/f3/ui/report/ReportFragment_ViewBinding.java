/*
 * Binds a ReportFragment's toolbar and loading layout as fields, and gives each of ten reason
 * buttons its own debounced listener that calls the single onReasonClick handler. The handler
 * receives the clicked view, so the fragment tells the reasons apart by that view rather than by
 * separate methods. Every lookup is required: a layout lacking any of these ids makes the
 * constructor throw, leaving binding incomplete. unbind nulls the two fragment fields, then clears
 * and forgets each button's listener; it may run only once.
 */
package cool.f3.ui.report;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class ReportFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which tests it to reject a second call.
     */
    private ReportFragment target;

    /**
     * Button views are held only here, not on the fragment, because unbind needs them to remove
     * listeners; each of the ten button fields follows this pattern.
     */
    private View spamOrScamButton;

    private View harassmentOrBullyingButton;

    private View selfHarmButton;

    private View nudityOrPornographyButton;

    private View violenceButton;

    private View hateSpeechOrExtremismButton;

    private View inappropriateBioButton;

    private View tooYoungTooOldButton;

    private View fakeProfileButton;

    private View notAPersonButton;

    public ReportFragment_ViewBinding(final ReportFragment target, View source) {
        this.target = target;

        View view;
        // The typed lookup casts to the appcompat Toolbar and throws if the view under this id has
        // another type; loadingLayout below stays a plain View.
        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
        target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
        // The description names the method rather than a field because this button is only a click
        // target; the description appears in the exception message if the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_spam_or_scam, "method 'onReasonClick'");
        spamOrScamButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes v, the clicked button, so onReasonClick receives spamOrScamButton's own
                // view; the other nine listeners do the same with their views.
                target.onReasonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_harassment_or_bullying, "method 'onReasonClick'");
        harassmentOrBullyingButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReasonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_self_harm, "method 'onReasonClick'");
        selfHarmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReasonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_nudity_or_pornography, "method 'onReasonClick'");
        nudityOrPornographyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReasonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_violence, "method 'onReasonClick'");
        violenceButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReasonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_hate_speech_or_extremism, "method 'onReasonClick'");
        hateSpeechOrExtremismButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReasonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_inappropriate_bio, "method 'onReasonClick'");
        inappropriateBioButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReasonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_too_young_too_old, "method 'onReasonClick'");
        tooYoungTooOldButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReasonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_fake_profile, "method 'onReasonClick'");
        fakeProfileButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReasonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_not_a_person, "method 'onReasonClick'");
        notAPersonButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReasonClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the fragment's fields can still be
        // nulled below.
        ReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment no longer holds the bound toolbar and loading views.
        target.toolbarView = null;
        target.loadingLayout = null;

        // Each listener is removed before the reference is dropped; otherwise the button would
        // keep an anonymous listener that captures the fragment.
        spamOrScamButton.setOnClickListener(null);
        spamOrScamButton = null;
        harassmentOrBullyingButton.setOnClickListener(null);
        harassmentOrBullyingButton = null;
        selfHarmButton.setOnClickListener(null);
        selfHarmButton = null;
        nudityOrPornographyButton.setOnClickListener(null);
        nudityOrPornographyButton = null;
        violenceButton.setOnClickListener(null);
        violenceButton = null;
        hateSpeechOrExtremismButton.setOnClickListener(null);
        hateSpeechOrExtremismButton = null;
        inappropriateBioButton.setOnClickListener(null);
        inappropriateBioButton = null;
        tooYoungTooOldButton.setOnClickListener(null);
        tooYoungTooOldButton = null;
        fakeProfileButton.setOnClickListener(null);
        fakeProfileButton = null;
        notAPersonButton.setOnClickListener(null);
        notAPersonButton = null;
    }
}
