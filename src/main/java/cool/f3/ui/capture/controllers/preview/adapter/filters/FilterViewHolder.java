/*
 * Shows one FilterItem in a recycler list as a sample bitmap, a name and a selection overlay, and
 * reports taps. Two Kotlin functions come from the list's owner: one receives the tapped item, and
 * the other decides from the item's GlFilter2 whether the overlay shows. The constructor binds the
 * three views with ButterKnife and sets the row's click listener, and bind fills them for each
 * item.
 */
package cool.f3.ui.capture.controllers.preview.adapter.filters;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cool.f3.R;
import cool.f3.opengl.filters.GlFilter2;
import cool.f3.ui.common.recycler.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterViewHolder extends BaseViewHolder<FilterItem> {
    private final Function1<FilterItem, Unit> onClick;
    private final Function1<GlFilter2, Boolean> isSelected;
    @BindView(R.id.img_filter_sample)
    public ImageView filterSampleImage;
    @BindView(R.id.img_filter_sample_selected)
    public ImageView selectionOverlayImage;
    @BindView(R.id.text_filter_name)
    public TextView filterName;

    public FilterViewHolder(final View itemView, Function1<? super FilterItem, Unit> onClick, Function1<? super GlFilter2, Boolean> isSelected) {
        super(itemView);
        // The casts drop the wildcard types so invoke can be called directly; this class passes
        // only FilterItem and GlFilter2 values to them.
        this.onClick = (Function1<FilterItem, Unit>) onClick;
        this.isSelected = (Function1<GlFilter2, Boolean>) isSelected;
        ButterKnife.bind(this, itemView);
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override  // android.view.View$OnClickListener
            public final void onClick(View view) {
                FilterViewHolder.onItemClick(FilterViewHolder.this, view);
            }
        });
    }

    /**
     * A tap delivers the holder's current item to onClick rather than an adapter position.
     */
    private static final void onItemClick(FilterViewHolder filterViewHolder, View view) {
        filterViewHolder.onClick.invoke(filterViewHolder.getItem());
    }

    @Override  // cool.f3.ui.common.recycler.BaseViewHolder
    @SuppressLint({"NewApi"})
    public void bind(FilterItem filterItem) {
        super.bind(filterItem);
        // The bitmap is set synchronously from the item, with no loading step or placeholder.
        getFilterSampleImage().setImageBitmap(filterItem.getBitmap());
        // Selection is decided by the item's filter, not the item itself.
        getSelectionOverlayImage().setVisibility(this.isSelected.invoke(filterItem.getFilter()).booleanValue() ? View.VISIBLE : View.GONE);
        getFilterName().setText(getItem().getName());
    }

    /**
     * Each getter returns its view or throws an uninitialized property error naming the field, so
     * calling bind before ButterKnife.bind fails loudly.
     */
    public final TextView getFilterName() {
        TextView textView = this.filterName;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("filterName");
        throw null;
    }

    public final ImageView getFilterSampleImage() {
        ImageView imageView = this.filterSampleImage;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("filterSampleImage");
        throw null;
    }

    public final ImageView getSelectionOverlayImage() {
        ImageView imageView = this.selectionOverlayImage;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectionOverlayImage");
        throw null;
    }
}
