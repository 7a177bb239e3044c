/*
 * Question row with a reload button whose debounced tap hands the bound question to a
 * ReloadListener.
 */
package cool.f3.ui.feed.adapter.questions;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cool.f3.R;
import cool.f3.db.pojo.Question;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionRandomViewHolder extends BaseQuestionViewHolder {
    @BindView(R.id.btn_reload)
    public View reloadBtn;
    /**
     * The listener is cast to ReloadListener; the constructor only accepts that type, so the cast
     * relies on getListener returning the listener given there.
     */
    @OnClick({R.id.btn_reload})
    public final void onReloadClick() {
        ((ReloadListener)getListener()).onReload(getItem());
    }
    public QuestionRandomViewHolder(View view, ReloadListener listener) {
        super(view, listener);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(listener, "listener");
        
        ButterKnife.bind(this, view);
    }
    /**
     * Adds the reload callback to the base question listener.
     */
    public interface ReloadListener extends BaseQuestionViewHolder.BaseQuestionListener {
        void onReload(Question question);
    }
}
