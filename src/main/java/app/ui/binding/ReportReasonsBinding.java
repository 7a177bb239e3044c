/*
 * Binds a report screen laid out in a FrameLayout: ten TextView children, a Toolbar, and a nested
 * loading layout wrapped in its own LoadingLayoutBinding. bind checks the IDs in a fixed order and
 * throws on the first one that is absent. For layout_loading it first confirms the view exists,
 * then delegates to LoadingLayoutBinding.bind before going on to the toolbar. Only bind is
 * offered, so the caller inflates the view and passes it in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ReportReasonsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnFakeProfile;

    @NonNull
    public final TextView btnHarassmentOrBullying;

    @NonNull
    public final TextView btnHateSpeechOrExtremism;

    @NonNull
    public final TextView btnInappropriateBio;

    @NonNull
    public final TextView btnNotAPerson;

    @NonNull
    public final TextView btnNudityOrPornography;

    @NonNull
    public final TextView btnSelfHarm;

    @NonNull
    public final TextView btnSpamOrScam;

    @NonNull
    public final TextView btnTooYoungTooOld;

    @NonNull
    public final TextView btnViolence;

    /**
     * Holds the nested binding produced by LoadingLayoutBinding.bind, not the loading View found
     * by ID.
     */
    @NonNull
    public final LoadingLayoutBinding layoutLoading;

    @NonNull
    public final Toolbar toolbar;

    private ReportReasonsBinding(@NonNull FrameLayout rootView,
                                 @NonNull TextView btnFakeProfile,
                                 @NonNull TextView btnHarassmentOrBullying,
                                 @NonNull TextView btnHateSpeechOrExtremism,
                                 @NonNull TextView btnInappropriateBio,
                                 @NonNull TextView btnNotAPerson,
                                 @NonNull TextView btnNudityOrPornography,
                                 @NonNull TextView btnSelfHarm,
                                 @NonNull TextView btnSpamOrScam,
                                 @NonNull TextView btnTooYoungTooOld,
                                 @NonNull TextView btnViolence,
                                 @NonNull LoadingLayoutBinding layoutLoading,
                                 @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnFakeProfile = btnFakeProfile;
        this.btnHarassmentOrBullying = btnHarassmentOrBullying;
        this.btnHateSpeechOrExtremism = btnHateSpeechOrExtremism;
        this.btnInappropriateBio = btnInappropriateBio;
        this.btnNotAPerson = btnNotAPerson;
        this.btnNudityOrPornography = btnNudityOrPornography;
        this.btnSelfHarm = btnSelfHarm;
        this.btnSpamOrScam = btnSpamOrScam;
        this.btnTooYoungTooOld = btnTooYoungTooOld;
        this.btnViolence = btnViolence;
        this.layoutLoading = layoutLoading;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportReasonsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that returns null breaks out of this block with id set to the ID it tried,
        // and the code after the block turns that ID into the exception message. The order below
        // is therefore the reporting order: with both btn_self_harm and toolbar absent, only
        // btn_self_harm is named.
        missingId:
        {
            id = R.id.btn_fake_profile;
            // The assignment casts the result to TextView, so a view with this ID of an unrelated
            // class throws ClassCastException instead of reaching the missing-ID message.
            TextView btnFakeProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnFakeProfile == null) {
                break missingId;
            }

            id = R.id.btn_harassment_or_bullying;
            TextView btnHarassmentOrBullying = ViewBindings.findChildViewById(rootView, id);
            if (btnHarassmentOrBullying == null) {
                break missingId;
            }

            id = R.id.btn_hate_speech_or_extremism;
            TextView btnHateSpeechOrExtremism = ViewBindings.findChildViewById(rootView, id);
            if (btnHateSpeechOrExtremism == null) {
                break missingId;
            }

            id = R.id.btn_inappropriate_bio;
            TextView btnInappropriateBio = ViewBindings.findChildViewById(rootView, id);
            if (btnInappropriateBio == null) {
                break missingId;
            }

            id = R.id.btn_not_a_person;
            TextView btnNotAPerson = ViewBindings.findChildViewById(rootView, id);
            if (btnNotAPerson == null) {
                break missingId;
            }

            id = R.id.btn_nudity_or_pornography;
            TextView btnNudityOrPornography = ViewBindings.findChildViewById(rootView, id);
            if (btnNudityOrPornography == null) {
                break missingId;
            }

            id = R.id.btn_self_harm;
            TextView btnSelfHarm = ViewBindings.findChildViewById(rootView, id);
            if (btnSelfHarm == null) {
                break missingId;
            }

            id = R.id.btn_spam_or_scam;
            TextView btnSpamOrScam = ViewBindings.findChildViewById(rootView, id);
            if (btnSpamOrScam == null) {
                break missingId;
            }

            id = R.id.btn_too_young_too_old;
            TextView btnTooYoungTooOld = ViewBindings.findChildViewById(rootView, id);
            if (btnTooYoungTooOld == null) {
                break missingId;
            }

            id = R.id.btn_violence;
            TextView btnViolence = ViewBindings.findChildViewById(rootView, id);
            if (btnViolence == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            // Looked up as a plain View because only its presence is checked here. Its own
            // children are checked by LoadingLayoutBinding.bind.
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind propagates from here unchanged, outside the
            // missingId handling, and the toolbar lookup is then never reached.
            LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

            // toolbar is the last required view, so reaching the return means all twelve lookups
            // succeeded and the nested binding was built.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to FrameLayout last, after every child is found, and a root of
            // another class throws ClassCastException here.
            return new ReportReasonsBinding((FrameLayout) rootView, btnFakeProfile,
                    btnHarassmentOrBullying, btnHateSpeechOrExtremism, btnInappropriateBio, btnNotAPerson,
                    btnNudityOrPornography, btnSelfHarm, btnSpamOrScam, btnTooYoungTooOld, btnViolence,
                    binding_layoutLoading, toolbar);
        }
        // This code is reached only through a break, so id is the ID of the missing view, and
        // getResourceName turns it into the resource name used in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
