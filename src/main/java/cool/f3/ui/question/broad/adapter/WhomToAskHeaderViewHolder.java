/*
 * Holds the whom-to-ask header row, whose select-all button shows, hides and relabels itself from
 * the caller's selection flag and the WhomToAskListener's all-selected state. Clicks on the button
 * go straight to the listener, and the holder keeps no selection state of its own.
 */
package cool.f3.ui.question.broad.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cool.f3.R;

import kotlin.jvm.internal.Intrinsics;

public final class WhomToAskHeaderViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.btn_select_all)
  public TextView selectAllBtn;

  private final WhomToAskListener listener;

  public WhomToAskHeaderViewHolder(View view, WhomToAskListener listener) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
    ButterKnife.bind(this, view);
  }

  public final void updateSelectAllState(boolean selected) {
    // Visible when anything or everything is selected: selected=false with isAllSelected false
    // gives 0, so GONE; selected=true, or isAllSelected true, gives 1, so VISIBLE.
    getSelectAllBtn().setVisibility((!selected && !this.listener.isAllSelected() ? 0 : 1) != 0 ? View.VISIBLE : View.GONE);
    // The label asks the listener again and shows clear when all are selected, select all
    // otherwise.
    if (this.listener.isAllSelected()) {
      getSelectAllBtn().setText(R.string.clear);
    } else {
      getSelectAllBtn().setText(R.string.select_all_caps);
    }
  }

  public final TextView getSelectAllBtn() {
    TextView selectAllBtn = this.selectAllBtn;
    if (selectAllBtn == null) {
      Intrinsics.throwUninitializedPropertyAccessException("selectAllBtn");
      throw null;
    }
    return selectAllBtn;
  }

  @OnClick({ 2131362103 })
  public final void onSelectAllClick() {
    this.listener.onSelectAllClick();
  }

  public interface WhomToAskListener {
    void onSelectAllClick();

    boolean isAllSelected();
  }
}
