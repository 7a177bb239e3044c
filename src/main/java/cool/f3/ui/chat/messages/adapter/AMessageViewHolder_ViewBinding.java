/*
 * Root of the binding chain: it assigns the header date and date text views found by id to the
 * holder. unbind clears them once and throws IllegalStateException if called again; the subclass
 * bindings call this constructor and this unbind.
 */
package cool.f3.ui.chat.messages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public class AMessageViewHolder_ViewBinding implements Unbinder {
    private AMessageViewHolder target;

    public AMessageViewHolder_ViewBinding(AMessageViewHolder target, View source) {
        this.target = target;

        target.dateHeaderText = Utils.findRequiredViewAsType(source, R.id.text_header_date, "field 'dateHeaderText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'dateText'", TextView.class);
    }

    @Override
    public void unbind() {
        AMessageViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dateHeaderText = null;
        target.dateText = null;
    }
}
