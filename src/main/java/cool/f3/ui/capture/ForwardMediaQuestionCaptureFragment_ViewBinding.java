/*
 * Adds one binding on top of the base capture binding: the hide-my-name switch is looked up as an
 * AnonymousSwitch and stored in the fragment, with no listener attached. unbind clears that field
 * and then lets the parent release its own.
 */
package cool.f3.ui.capture;

import android.view.View;

import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.AnonymousSwitch;

/**
 * Butter knife binder for {@link ForwardMediaQuestionCaptureFragment}
 */
public final class ForwardMediaQuestionCaptureFragment_ViewBinding extends BaseCaptureFragment_ViewBinding {
  private ForwardMediaQuestionCaptureFragment target;

  public ForwardMediaQuestionCaptureFragment_ViewBinding(ForwardMediaQuestionCaptureFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.hideMyNameCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_hide_my_name, "field 'hideMyNameCheckbox'", AnonymousSwitch.class);
  }

  @Override
  public void unbind() {
    ForwardMediaQuestionCaptureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hideMyNameCheckbox = null;

    super.unbind();
  }
}
