/*
 * Wires an EditTopicFragment to its layout. The constructor binds the edit bubble, avatar and
 * loading overlay, and attaches click listeners on the close and apply buttons that call
 * onCloseClick and onApplyClick. The button views are kept so unbind can detach those listeners
 * after nulling the fields. unbind works only once.
 */
package cool.f3.ui.topics;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class EditTopicFragment_ViewBinding implements Unbinder {
  private EditTopicFragment target;

  /**
   * Held only so unbind can remove the listener set on this button.
   */
  private View closeButtonView;

  private View applyButtonView;

  public EditTopicFragment_ViewBinding(final EditTopicFragment target, View source) {
    this.target = target;

    View view;
    target.editTopicBubble = Utils.findRequiredViewAsType(source, R.id.text_bubble, "field 'editTopicBubble'", AppCompatEditText.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    target.loadingOverlay = Utils.findRequiredView(source, R.id.progress, "field 'loadingOverlay'");
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    closeButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one is reset, so a
    // quick double tap calls onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onApplyClick'");
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onApplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTopicBubble = null;
    target.avatarImg = null;
    target.loadingOverlay = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the buttons stop
    // calling into the fragment.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}
