/*
 * Gives typed access to a report layout whose root FrameLayout holds eleven reason buttons, a
 * toolbar and an included loading layout. bind finds every button by id in a fixed order, then
 * finds the loading container and wraps it with RootFrameBinding.bind, and finally finds the
 * toolbar; any absent view ends the search and throws with that view's resource name. The loading
 * field is a nested binding rather than a view, so callers reach its contents through it. All
 * fields are final and set once by the private constructor, which only bind calls.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportReasonsBinding3 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView btnFakeProfile;

  @NonNull
  public final TextView btnHarassmentOrBullying;

  @NonNull
  public final TextView btnHateSpeechOrExtremism;

  @NonNull
  public final TextView btnInappropriateBio;

  @NonNull
  public final TextView btnNoReason;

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
   * Nested binding for the included loading layout, built from the view whose id is
   * layout_loading.
   */
  @NonNull
  public final RootFrameBinding loading;

  @NonNull
  public final Toolbar toolbar;

  private ReportReasonsBinding3(@NonNull FrameLayout root, @NonNull TextView btnFakeProfile,
      @NonNull TextView btnHarassmentOrBullying, @NonNull TextView btnHateSpeechOrExtremism,
      @NonNull TextView btnInappropriateBio, @NonNull TextView btnNoReason,
      @NonNull TextView btnNotAPerson, @NonNull TextView btnNudityOrPornography,
      @NonNull TextView btnSelfHarm, @NonNull TextView btnSpamOrScam,
      @NonNull TextView btnTooYoungTooOld, @NonNull TextView btnViolence,
      @NonNull RootFrameBinding loading, @NonNull Toolbar toolbar) {
    this.root = root;
    this.btnFakeProfile = btnFakeProfile;
    this.btnHarassmentOrBullying = btnHarassmentOrBullying;
    this.btnHateSpeechOrExtremism = btnHateSpeechOrExtremism;
    this.btnInappropriateBio = btnInappropriateBio;
    this.btnNoReason = btnNoReason;
    this.btnNotAPerson = btnNotAPerson;
    this.btnNudityOrPornography = btnNudityOrPornography;
    this.btnSelfHarm = btnSelfHarm;
    this.btnSpamOrScam = btnSpamOrScam;
    this.btnTooYoungTooOld = btnTooYoungTooOld;
    this.btnViolence = btnViolence;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportReasonsBinding3 bind(@NonNull View rootView) {
    // Tracks the id of the current lookup across all thirteen lookups; e.g. if only btn_violence
    // is absent, id holds R.id.btn_violence when the break fires and the message names that
    // resource.
    int id;
    missingId: {
      id = R.id.btn_fake_profile;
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

      id = R.id.btn_no_reason;
      TextView btnNoReason = ViewBindings.findChildViewById(rootView, id);
      if (btnNoReason == null) {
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
      // The include is fetched as a plain View first, since only its presence is checked here;
      // turning it into a typed binding is left to RootFrameBinding.bind.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Any exception from RootFrameBinding.bind propagates from here, ahead of the toolbar check
      // below.
      RootFrameBinding loading = RootFrameBinding.bind(loadingView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All thirteen references are non-null at this point; the root cast to FrameLayout is the
      // last check and throws ClassCastException for another root type.
      return new ReportReasonsBinding3((FrameLayout) rootView, btnFakeProfile,
          btnHarassmentOrBullying, btnHateSpeechOrExtremism, btnInappropriateBio, btnNoReason,
          btnNotAPerson, btnNudityOrPornography, btnSelfHarm, btnSpamOrScam, btnTooYoungTooOld,
          btnViolence, loading, toolbar);
    }
    // The labeled block is left only by a break, so this code runs only for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
