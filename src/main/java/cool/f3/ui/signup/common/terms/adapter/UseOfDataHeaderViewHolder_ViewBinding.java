/*
 * Assigns the text_use_of_data TextView into UseOfDataHeaderViewHolder when constructed and clears
 * it again on unbind. The holder's getter throws whenever this field is not set.
 */
package cool.f3.ui.signup.common.terms.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class UseOfDataHeaderViewHolder_ViewBinding implements Unbinder {
    private UseOfDataHeaderViewHolder target;

    public UseOfDataHeaderViewHolder_ViewBinding(UseOfDataHeaderViewHolder target, View source) {
        this.target = target;

        // Throws if the view is absent or of another type, so the holder never receives a wrong
        // view.
        target.useOfDataText = Utils.findRequiredViewAsType(source, R.id.text_use_of_data, "field 'useOfDataText'", TextView.class);
    }

    @Override
    public void unbind() {
        UseOfDataHeaderViewHolder target = this.target;
        // A repeated unbind throws here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.useOfDataText = null;
    }
}
