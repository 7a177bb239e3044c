/*
 * Extends the shared share-options binding. super binds the inherited views first, and then this
 * constructor adds the emitter container and the topic text bubble to the fragment. unbind clears
 * these two fields before it delegates to super.unbind.
 */
package cool.f3.ui.topics;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.common.topics.AShareOptionsDialogFragment_ViewBinding;

public final class ShareTopicFragment_ViewBinding extends AShareOptionsDialogFragment_ViewBinding {
  /**
   * Kept apart from the parent's own target reference so that this class can detect its own
   * repeated unbind.
   */
  private ShareTopicFragment target;

  public ShareTopicFragment_ViewBinding(ShareTopicFragment target, View source) {
    super(target, source);

    this.target = target;

    target.emitterContainer = Utils.findRequiredViewAsType(source, R.id.emitters_container, "field 'emitterContainer'", ViewGroup.class);
    target.topicTextBubble = Utils.findRequiredViewAsType(source, R.id.text_bubble, "field 'topicTextBubble'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShareTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emitterContainer = null;
    target.topicTextBubble = null;

    super.unbind();
  }
}
