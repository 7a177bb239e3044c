/*
 * Binds the ask-around checkbox to its view holder. The constructor finds the checkbox, stores it
 * on the holder and routes its checked-state changes to onAskAroundCheckedChange. unbind clears
 * the holder's field and removes the listener, and it throws if called a second time.
 */
package cool.f3.ui.question.broad.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class AskAroundHeaderViewHolder_ViewBinding implements Unbinder {
  private AskAroundHeaderViewHolder target;

  private View checkboxAskAroundView;

  public AskAroundHeaderViewHolder_ViewBinding(final AskAroundHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.checkbox_ask_around, "field 'askAroundCheckBox' and method 'onAskAroundCheckedChange'");
    // castView reuses the view already found and fails with the field description if it is not a
    // CheckBox; the same view then gets the listener.
    target.askAroundCheckBox = Utils.castView(view, R.id.checkbox_ask_around, "field 'askAroundCheckBox'", CheckBox.class);
    checkboxAskAroundView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onAskAroundCheckedChange(isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    AskAroundHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is null, the holder's getter throws rather than returning a stale checkbox.
    target.askAroundCheckBox = null;

    ((CompoundButton) checkboxAskAroundView).setOnCheckedChangeListener(null);
    checkboxAskAroundView = null;
  }
}
