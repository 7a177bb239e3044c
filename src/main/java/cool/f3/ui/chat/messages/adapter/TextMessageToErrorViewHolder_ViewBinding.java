/*
 * Binding for TextMessageToErrorViewHolder: after the superclass binds its views, it looks up the
 * not-delivered icon. On unbind it clears that field before the superclass clears its own.
 */
package cool.f3.ui.chat.messages.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cool.f3.R;

public final class TextMessageToErrorViewHolder_ViewBinding extends ATextMessageViewHolder_ViewBinding {
    private TextMessageToErrorViewHolder target;

    @UiThread
    public TextMessageToErrorViewHolder_ViewBinding(TextMessageToErrorViewHolder target, View view) {
        super(target, view);

        this.target = target;

        // A missing view or one of another type fails here, so the holder's icon is set once this
        // constructor returns.
        target.notDeliveredImg = Utils.findRequiredViewAsType(view, R.id.img_not_delivered, "field 'notDeliveredImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        TextMessageToErrorViewHolder target = this.target;
        // A binding can be cleared only once, because target is nulled on the first call and a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notDeliveredImg = null;

        super.unbind();
    }
}
