/*
 * Wires TopicCaptureFragment's done button to onDoneClick through a debounced click listener, on
 * top of whatever the base capture binding sets up. No fragment fields are set here, so unbind
 * only detaches that listener before calling the parent's unbind.
 */
package cool.f3.ui.capture;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

/**
 * Binds views for {@link TopicCaptureFragment}
 */
public final class TopicCaptureFragment_ViewBinding extends BaseCaptureFragment_ViewBinding {
  private TopicCaptureFragment target;

  private View doneButton;

  public TopicCaptureFragment_ViewBinding(final TopicCaptureFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClick'");
    doneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second call throw before it reaches the listener removal.
    target = null;

    doneButton.setOnClickListener(null);
    doneButton = null;

    super.unbind();
  }
}
