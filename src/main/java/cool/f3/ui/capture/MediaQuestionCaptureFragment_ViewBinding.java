/*
 * Binds the hide-my-name switch for MediaQuestionCaptureFragment on top of the base capture
 * binding, storing it in the fragment and forwarding each checked-state change to
 * onHideMyNameChecked. The raw view is kept separately so that unbind can remove that listener
 * after clearing the field and before the parent's unbind runs.
 */
package cool.f3.ui.capture;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.AnonymousSwitch;

public final class MediaQuestionCaptureFragment_ViewBinding extends BaseCaptureFragment_ViewBinding {
  private MediaQuestionCaptureFragment target;

  private View hideMyNameCheckboxView;

  public MediaQuestionCaptureFragment_ViewBinding(final MediaQuestionCaptureFragment target,
      View source) {
    super(target, source);

    this.target = target;


    View view;
    view = Utils.findRequiredView(source, R.id.checkbox_hide_my_name, "field 'hideMyNameCheckbox' and method 'onHideMyNameChecked'");
    target.hideMyNameCheckbox = Utils.castView(view, R.id.checkbox_hide_my_name, "field 'hideMyNameCheckbox'", AnonymousSwitch.class);
    // The listener below casts the view to CompoundButton, so an AnonymousSwitch must be one, or
    // construction throws ClassCastException.
    hideMyNameCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onHideMyNameChecked(button, checked);
      }
    });
  }

  @Override
  public void unbind() {
    MediaQuestionCaptureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hideMyNameCheckbox = null;

    ((CompoundButton) hideMyNameCheckboxView).setOnCheckedChangeListener(null);
    hideMyNameCheckboxView = null;

    super.unbind();
  }
}
