/*
 * The constructor fills the target's two view fields from the source view, and
 * Utils.findRequiredViewAsType throws if a view is missing or of another type. Unbind nulls those
 * fields and the stored target, and a second unbind throws.
 */
package cool.f3.ui.common.topics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public class AShareOptionsDialogFragment_ViewBinding implements Unbinder {
  private AShareOptionsDialogFragment target;

  public AShareOptionsDialogFragment_ViewBinding(AShareOptionsDialogFragment target, View source) {
    this.target = target;

    target.topicTextView = Utils.findRequiredViewAsType(source, R.id.text_bubble, "field 'topicTextView'", TextView.class);
    target.shareOptionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_share_options, "field 'shareOptionsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AShareOptionsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after they are gone.
    target.topicTextView = null;
    target.shareOptionsRecyclerView = null;
  }
}
