/*
 * Binds the fields shared by every question row and the optional options button. The question text
 * is optional and may be left null, while the minutes label and the circular timer are required.
 * The options click handler is attached only if the layout contains that button, and unbind()
 * detaches it under the same condition.
 */
package cool.f3.ui.feed.adapter.questions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.CircleTimerView;

public class AQuestionViewHolder_ViewBinding implements Unbinder {
  private AQuestionViewHolder target;

  private View viewOptions;

  public AQuestionViewHolder_ViewBinding(final AQuestionViewHolder target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType leaves the field null instead of throwing when the id is absent.
    target.questionText = Utils.findOptionalViewAsType(source, R.id.text_question, "field 'questionText'", TextView.class);
    target.minutesLeftText = Utils.findRequiredViewAsType(source, R.id.text_minutes_left, "field 'minutesLeftText'", TextView.class);
    target.circleTimer = Utils.findRequiredViewAsType(source, R.id.circle_timer, "field 'circleTimer'", CircleTimerView.class);
    // A plain lookup is used here because the options button is optional; a null result means no
    // listener is attached.
    view = source.findViewById(R.id.btn_options);
    if (view != null) {
      viewOptions = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOptionsClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    AQuestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionText = null;
    target.minutesLeftText = null;
    target.circleTimer = null;

    // The null check mirrors the optional lookup, so layouts without the button unbind cleanly.
    if (viewOptions != null) {
      viewOptions.setOnClickListener(null);
      viewOptions = null;
    }
  }
}
