/*
 * Binds one share option to a row showing its icon and name, and reports clicks on the row as the
 * option's id through the supplied callback. The adapter calls bind for each position. The click
 * listener is set once in the constructor and looks up the current item only when a click arrives.
 */
package cool.f3.ui.answer.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cool.f3.R;
import cool.f3.data.share.AnswerShareOption;
import cool.f3.ui.common.recycler.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnswerShareOptionViewHolder extends BaseViewHolder<AnswerShareOption> {
    @BindView(R.id.icon_share_option) public ImageView shareOptionIconImg;
    @BindView(R.id.text_share_option_name) public TextView shareOptionNameText;

    public AnswerShareOptionViewHolder(View view, Function1<? super Integer, Unit> onClick) {
        super(view);

        ButterKnife.bind(this, view);
        // getItem() is read at click time rather than captured here, so a holder rebound to
        // another option reports the new option's id.
        view.setOnClickListener(v -> onClick.invoke(getItem().getId()));
    }

    @Override
    public void bind(AnswerShareOption item) {
        super.bind(item);

        shareOptionIconImg.setImageResource(item.getIconRes());
        shareOptionNameText.setText(item.getTextRes());
    }

    public final ImageView getShareOptionIconImg() {
        return shareOptionIconImg;
    }

    public final TextView getShareOptionNameText() {
        return shareOptionNameText;
    }
}
