/*
 * Finds the fragment's three privacy switches and its done button inside the root view. It puts
 * the switches in the fragment's fields and sends done-button clicks to onDoneClick. unbind
 * reverses this once, leaving the fragment holding no views.
 */
package cool.f3.ui.settings.privacy;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class PrivacySettingsFragment_ViewBinding implements Unbinder {
  private PrivacySettingsFragment target;

  /**
   * The fragment has no field for this button, so it is kept here for unbind to remove its
   * listener.
   */
  private View doneButton;

  public PrivacySettingsFragment_ViewBinding(final PrivacySettingsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not a SwitchCompat, so a
    // layout mismatch shows up at bind time.
    target.switchHideMeInNearby = Utils.findRequiredViewAsType(source, R.id.switch_hide_me_nearby, "field 'switchHideMeInNearby'", SwitchCompat.class);
    target.switchDoNotAllowAnonymousQuestions = Utils.findRequiredViewAsType(source, R.id.switch_do_not_allow_anonymous_questions, "field 'switchDoNotAllowAnonymousQuestions'", SwitchCompat.class);
    target.switchDoNotAllowMediaQuestions = Utils.findRequiredViewAsType(source, R.id.switch_do_not_allow_media_questions, "field 'switchDoNotAllowMediaQuestions'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClick'");
    doneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySettingsFragment target = this.target;
    // Copying and then nulling target makes a second unbind throw instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchHideMeInNearby = null;
    target.switchDoNotAllowAnonymousQuestions = null;
    target.switchDoNotAllowMediaQuestions = null;

    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
