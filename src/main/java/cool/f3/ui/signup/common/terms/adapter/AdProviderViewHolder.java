/*
 * Shows one ad provider's name in a list row and reports taps on that row together with the
 * provider. The constructor binds nameText through ButterKnife and installs a single click
 * listener. bind then stores the provider through the base holder and fills in the text, and the
 * listener reads that stored item back when the row is tapped.
 */
package cool.f3.ui.signup.common.terms.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.ads.consent.AdProvider;

import cool.f3.R;
import cool.f3.ui.common.recycler.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdProviderViewHolder extends BaseViewHolder<AdProvider> {
    @BindView(R.id.text_name)
    public TextView nameText;

    public AdProviderViewHolder(View view, final Function1<? super AdProvider, Unit> onClick) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        final AdProviderViewHolder that = this;

        ButterKnife.bind(this, view);
        // The listener looks the item up at tap time, so a recycled row reports whichever provider
        // was bound last, not one captured at construction.
        this.itemView.setOnClickListener(__ -> onClick.invoke(that.getItem()));
    }

    @Override
    public void bind(AdProvider item) {
        Intrinsics.checkNotNullParameter(item, "t");
        super.bind(item);
        getNameText().setText(item.getName());
    }

    /**
     * Throws UninitializedPropertyAccessException when the field was never bound or was cleared by
     * unbind; the trailing throw is never reached.
     */
    public final TextView getNameText() {
        TextView textView = this.nameText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nameText");
        throw null;
    }
}
