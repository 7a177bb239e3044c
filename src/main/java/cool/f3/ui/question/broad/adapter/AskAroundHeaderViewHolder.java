/*
 * Holds the ask-around header row of a list, a checkbox whose state is owned by an
 * AskAroundListener. Tapping anywhere on the row toggles the checkbox. Every check change, whether
 * from a tap or from refreshCheckState, goes to the listener through onAskAroundCheckedChange.
 * refreshCheckState copies the listener's current value into the checkbox. ButterKnife.bind in the
 * constructor fills the checkbox field, which is null before that and after unbinding.
 */
package cool.f3.ui.question.broad.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import cool.f3.R;

import kotlin.jvm.internal.Intrinsics;

public final class AskAroundHeaderViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.checkbox_ask_around)
  public CheckBox askAroundCheckBox;

  private final AskAroundListener listener;

  public AskAroundHeaderViewHolder(View view, final AskAroundListener listener) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
    ButterKnife.bind(this, view);

    // toggle fires the checkbox's change listener, so a row tap reaches
    // listener.onAskAroundChecked the same way a direct tap on the box does.
    view.setOnClickListener(clickedView -> handleRowClick(this, clickedView));
  }

  private static final void handleRowClick(AskAroundHeaderViewHolder this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.getAskAroundCheckBox().toggle();
  }

  public final void refreshCheckState() {
    // setChecked notifies the change listener only when the state actually differs, so refreshing
    // to the same value does not call back into the listener.
    getAskAroundCheckBox().setChecked(listener.isAskAroundChecked());
  }

  /**
   * Throws instead of returning null when the view is not bound.
   */
  public final CheckBox getAskAroundCheckBox() {
    CheckBox askAroundCheckBox = this.askAroundCheckBox;
    if (askAroundCheckBox == null) {
      Intrinsics.throwUninitializedPropertyAccessException("askAroundCheckBox");
      throw null;
    }
    return askAroundCheckBox;
  }

  @OnCheckedChanged({ 2131362183 })
  public final void onAskAroundCheckedChange(boolean isChecked) {
    listener.onAskAroundChecked(isChecked);
  }

  public interface AskAroundListener {
    boolean isAskAroundChecked();

    void onAskAroundChecked(boolean isChecked);
  }
}
