/*
 * Connects the reload button of QuestionRandomViewHolder: the same view fills the reloadBtn field
 * and gets a debounced listener that calls onReloadClick. unbind clears both and throws if called
 * a second time.
 */
package cool.f3.ui.feed.adapter.questions;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class QuestionRandomViewHolder_ViewBinding implements Unbinder {
    private QuestionRandomViewHolder target;
    private View reloadButtonView;
    public QuestionRandomViewHolder_ViewBinding(QuestionRandomViewHolder target, View source) {
        this.target = target;
        View reloadButtonView =
                Utils.findRequiredView(source, R.id.btn_reload, "field 'reloadBtn' and method 'onReloadClick'");
        target.reloadBtn = reloadButtonView;
        this.reloadButtonView = reloadButtonView;
        reloadButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReloadClick();
            }
        });
    }
    @Override
    public void unbind() {
        QuestionRandomViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.reloadBtn = null;
        // The listener is cleared through this binding's own reference, since target.reloadBtn was
        // already nulled.
        this.reloadButtonView.setOnClickListener(null);
        this.reloadButtonView = null;
    }
}
