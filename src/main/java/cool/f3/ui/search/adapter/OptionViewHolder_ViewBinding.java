/*
 * Fills the two view fields of an OptionViewHolder from its row layout and clears them on unbind.
 * A missing view, or a search option view that is not a SearchOption, fails in the constructor. A
 * second unbind throws.
 */
package cool.f3.ui.search.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.SearchOption;

public final class OptionViewHolder_ViewBinding implements Unbinder {
  private OptionViewHolder target;

  public OptionViewHolder_ViewBinding(OptionViewHolder target, View source) {
    this.target = target;

    // Also checks the type, so a different widget at this id fails here instead of at a later
    // cast.
    target.searchOption = Utils.findRequiredViewAsType(source, R.id.search_option, "field 'searchOption'", SearchOption.class);
    target.attentionImg = Utils.findRequiredView(source, R.id.ic_attention, "field 'attentionImg'");
  }

  @Override
  public void unbind() {
    OptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchOption = null;
    target.attentionImg = null;
  }
}
