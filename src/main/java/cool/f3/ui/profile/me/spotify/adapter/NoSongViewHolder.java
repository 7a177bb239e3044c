/*
 * Holds the list row that stands for choosing no song. ButterKnife fills the checkbox field, a
 * click anywhere on the row calls the supplied callback, and setCheckBoxVisible shows or hides
 * that checkbox.
 */
package cool.f3.ui.profile.me.spotify.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cool.f3.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for the no-song item.
 */
public final class NoSongViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.checkbox)
    public View checkBox;

    /**
     * Both arguments must be non-null; the checks throw otherwise.
     */
    public NoSongViewHolder(View view, Function0<Unit> onClick) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ButterKnife.bind(this, view);
        view.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(onClick, "$onClick");
            onClick.invoke();
        });
    }

    /**
     * GONE takes the checkbox out of layout instead of leaving an empty gap.
     */
    public final void setCheckBoxVisible(boolean visible) {
        this.getCheckBox().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Throws an uninitialized-property exception instead of returning null if binding has not set
     * the field.
     */
    public final View getCheckBox() {
        View checkBox = this.checkBox;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("checkBox");
        }

        return checkBox;
    }
}
