/*
 * Binds the highlight checkbox of an AnswerHighlightOptionViewHolder and forwards its
 * checked-state changes to the holder's onCheckedChanged. The constructor finds the view once and
 * uses it both to fill the field and to install the listener. unbind clears both and may run only
 * once.
 */
package cool.f3.ui.widget.sharebar.adapter;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.Checkbox;

public final class AnswerHighlightOptionViewHolder_ViewBinding implements Unbinder {
  private AnswerHighlightOptionViewHolder viewHolder;

  private View checkboxView;

  public AnswerHighlightOptionViewHolder_ViewBinding(final AnswerHighlightOptionViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    View view2;
    view2 = Utils.findRequiredView(view, R.id.checkbox_add_to_highlight, "field 'addToHighlightCheckbox' and method 'onCheckedChanged'");
    viewHolder.addToHighlightCheckbox = Utils.castView(view2, R.id.checkbox_add_to_highlight, "field 'addToHighlightCheckbox'", Checkbox.class);
    // The view is kept separately so unbind can still remove its listener after the holder's field
    // is nulled.
    checkboxView = view2;
    ((CompoundButton) view2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        viewHolder.onCheckedChanged(checked);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerHighlightOptionViewHolder viewHolder = this.viewHolder;
    // A repeated unbind finds the reference already cleared and throws.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.addToHighlightCheckbox = null;

    ((CompoundButton) checkboxView).setOnCheckedChangeListener(null);
    checkboxView = null;
  }
}
