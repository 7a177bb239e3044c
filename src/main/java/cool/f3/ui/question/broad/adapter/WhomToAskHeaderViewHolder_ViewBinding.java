/*
 * Binds the select-all button of the whom-to-ask header. The button is found once, stored on the
 * holder as a TextView and wired to onSelectAllClick through a click listener that drops rapid
 * repeat clicks. unbind clears the field and the listener, and it throws if the bindings are
 * already cleared.
 */
package cool.f3.ui.question.broad.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class WhomToAskHeaderViewHolder_ViewBinding implements Unbinder {
  private WhomToAskHeaderViewHolder target;

  private View btnSelectAllView;

  public WhomToAskHeaderViewHolder_ViewBinding(final WhomToAskHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'selectAllBtn' and method 'onSelectAllClick'");
    target.selectAllBtn = Utils.castView(view, R.id.btn_select_all, "field 'selectAllBtn'", TextView.class);
    // Kept separately so unbind can still detach the listener after the holder's field is nulled.
    btnSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectAllClick();
      }
    });
  }

  @Override
  public void unbind() {
    WhomToAskHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectAllBtn = null;

    btnSelectAllView.setOnClickListener(null);
    btnSelectAllView = null;
  }
}
