/*
 * Binds the report-reasons screen under a FrameLayout root: seven reason buttons typed as
 * TextView, a toolbar and an included loading section. bind looks up each ID in turn and wraps the
 * loading section with RootFrameBinding.bind. It returns the holder only when all nine lookups
 * succeed. Otherwise it throws a NullPointerException naming the first ID that could not be found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import cool.app.R;

public final class ReportReasonsBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The seven reason fields are all TextView, so any view extending TextView with the matching ID
   * satisfies the cast.
   */
  @NonNull
  public final TextView falseInformationButton;

  @NonNull
  public final TextView harassmentButton;

  @NonNull
  public final TextView hateSpeechButton;

  @NonNull
  public final TextView illegalActivityButton;

  @NonNull
  public final TextView nudityButton;

  @NonNull
  public final TextView spamButton;

  @NonNull
  public final TextView violenceButton;

  /**
   * This holds the binding of the included section found at layout_loading, not the raw view.
   */
  @NonNull
  public final RootFrameBinding loadingLayout;

  /**
   * This is the AppCompat Toolbar. An android.widget.Toolbar at the same ID would fail the cast in
   * bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ReportReasonsBinding2(@NonNull FrameLayout root,
      @NonNull TextView falseInformationButton, @NonNull TextView harassmentButton,
      @NonNull TextView hateSpeechButton, @NonNull TextView illegalActivityButton,
      @NonNull TextView nudityButton, @NonNull TextView spamButton,
      @NonNull TextView violenceButton, @NonNull RootFrameBinding loadingLayout,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.falseInformationButton = falseInformationButton;
    this.harassmentButton = harassmentButton;
    this.hateSpeechButton = hateSpeechButton;
    this.illegalActivityButton = illegalActivityButton;
    this.nudityButton = nudityButton;
    this.spamButton = spamButton;
    this.violenceButton = violenceButton;
    this.loadingLayout = loadingLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportReasonsBinding2 bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The reason buttons are checked before the loading section and the toolbar. If both
      // btn_violence and toolbar are missing, the message names btn_violence.
      id = R.id.btn_false_information;
      TextView falseInformationButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (falseInformationButton == null) {
        break missingId;
      }

      id = R.id.btn_harassment_or_bullying;
      TextView harassmentButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (harassmentButton == null) {
        break missingId;
      }

      id = R.id.btn_hate_speech_or_extremism;
      TextView hateSpeechButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hateSpeechButton == null) {
        break missingId;
      }

      id = R.id.btn_illegal_activity;
      TextView illegalActivityButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (illegalActivityButton == null) {
        break missingId;
      }

      id = R.id.btn_nudity_or_pornography;
      TextView nudityButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nudityButton == null) {
        break missingId;
      }

      id = R.id.btn_spam_or_scam;
      TextView spamButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spamButton == null) {
        break missingId;
      }

      id = R.id.btn_violence;
      TextView violenceButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (violenceButton == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View loadingLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Nested binding happens right after the lookup. A failure inside RootFrameBinding.bind
      // escapes from here before toolbar is checked.
      RootFrameBinding binding_loadingLayout = RootFrameBinding.bind(loadingLayout);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Seven parameters here share the type TextView, so only the order of the arguments keeps
      // each reason wired to its own button.
      return new ReportReasonsBinding2((FrameLayout) rootView, falseInformationButton,
          harassmentButton, hateSpeechButton, illegalActivityButton, nudityButton, spamButton,
          violenceButton, binding_loadingLayout, toolbar);
    }
    // This line is reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
