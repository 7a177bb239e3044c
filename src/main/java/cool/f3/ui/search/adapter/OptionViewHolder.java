/*
 * A RecyclerView row for one search option. It shows the item's title and icon in a SearchOption
 * widget and an attention icon that the adapter can toggle. Views are injected by ButterKnife in
 * the constructor. bind fills the widget and sends taps to the listener with the bound item. The
 * getters throw while the fields are unbound.
 */
package cool.f3.ui.search.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cool.f3.R;
import cool.f3.ui.common.recycler.BaseViewHolder;
import cool.f3.ui.search.SearchOptionItem;
import cool.f3.ui.widget.SearchOption;

import kotlin.jvm.internal.Intrinsics;

public final class OptionViewHolder extends BaseViewHolder<SearchOptionItem> {

    /**
     * Filled by the generated binding and set to null again on unbind.
     */
    @BindView(R.id.ic_attention)
    public View attentionImg;

    @BindView(R.id.search_option)
    public SearchOption searchOption;

    private final OptionClickListener listener;

    public OptionViewHolder(View itemView, OptionClickListener listener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "view");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // Binding in the constructor makes the view fields usable before the first bind call.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Binds the option item to the view.
     *
     * @param t SearchOptionItem item
     */
    @Override
    public void bind(final SearchOptionItem t) {
        Intrinsics.checkNotNullParameter(t, "t");
        getSearchOption().setTitle(t.getTitle());
        getSearchOption().setIconResource(t.getIconResource());

        final OptionViewHolder holder = this;
        // A new listener replaces the old one on every bind, so a recycled row reports the item it
        // now shows, not the one it held before.
        getSearchOption().setOnClickListener((View v) -> holder.dispatchOptionClick(t));
    }

    private final void dispatchOptionClick(final SearchOptionItem t) {
        this.listener.onOptionClick(t);
    }

    public final View getAttentionImg() {
        View view = this.attentionImg;
        if (view != null) return view;
        // Throws if the view is read before binding or after unbind, naming the field.
        Intrinsics.throwUninitializedPropertyAccessException("attentionImg");
        throw null;
    }

    public final SearchOption getSearchOption() {
        SearchOption searchOption = this.searchOption;
        if (searchOption != null) return searchOption;
        Intrinsics.throwUninitializedPropertyAccessException("searchOption");
        throw null;
    }

    public final void setAttentionVisible(boolean attentionVisible) {
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
        getAttentionImg().setVisibility(attentionVisible ? View.VISIBLE : View.GONE);
    }

    public interface OptionClickListener {
        void onOptionClick(SearchOptionItem searchOptionItem);
    }
}
