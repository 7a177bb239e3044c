/*
 * Shows one share-bar row with an add-to-highlight checkbox, linking it to two callbacks: one
 * reads whether the answer is highlighted, the other is told of each change. A tap anywhere on the
 * row toggles the checkbox. The checked-change binding then calls onCheckedChanged, which passes
 * the new value to the change callback. updateChecked copies the value read from the first
 * callback back into the checkbox.
 */
package cool.f3.ui.widget.sharebar.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import cool.f3.R;
import cool.f3.ui.widget.Checkbox;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerHighlightOptionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.checkbox_add_to_highlight)
    public Checkbox addToHighlightCheckbox;

    private final Function1<Boolean, Unit> onHighlightChanged;
    private final Function0<Boolean> isHighlighted;

    @SuppressWarnings("unchecked")
    public AnswerHighlightOptionViewHolder(View view, Function1<? super Boolean, Unit> onHighlightChanged, Function0<Boolean> isHighlighted) {
        super(view);

        // The unchecked cast is harmless because the stored function only ever receives Boolean
        // arguments, which any Function1 over a supertype of Boolean accepts.
        this.onHighlightChanged = (Function1<Boolean, Unit>) onHighlightChanged;
        this.isHighlighted = isHighlighted;
        // Binding comes after both callbacks are stored, so the listener it installs never finds
        // onHighlightChanged unset.
        ButterKnife.bind(this, view);
        view.setOnClickListener(v -> toggleOnClick(this, v));
    }

    /**
     * The row's click toggles the checkbox rather than calling the callback directly, so the
     * callback runs only through the checked-change path.
     */
    private final static void toggleOnClick(AnswerHighlightOptionViewHolder viewHolder, View view) {
        viewHolder.getAddToHighlightCheckbox().toggle();
    }

    public final void updateChecked() {
        getAddToHighlightCheckbox().setChecked(isHighlighted.invoke().booleanValue(), false);
    }

    /**
     * Throws if read before binding has filled the field or after unbinding has cleared it.
     */
    public final Checkbox getAddToHighlightCheckbox() {
        Checkbox checkbox = addToHighlightCheckbox;
        if (checkbox != null) {
            return checkbox;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("addToHighlightCheckbox");
            throw null;
        }
    }

    @OnCheckedChanged({R.id.checkbox_add_to_highlight})
    public final void onCheckedChanged(boolean checked) {
        onHighlightChanged.invoke(checked);
    }
}
