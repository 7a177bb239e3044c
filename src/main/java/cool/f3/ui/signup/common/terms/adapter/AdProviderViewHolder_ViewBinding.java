/*
 * Wires the name TextView into AdProviderViewHolder and clears it again: the constructor looks the
 * view up by id and assigns it to the holder, and unbind drops both the holder reference and the
 * field.
 */
package cool.f3.ui.signup.common.terms.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class AdProviderViewHolder_ViewBinding implements Unbinder {
    private AdProviderViewHolder target;

    public AdProviderViewHolder_ViewBinding(AdProviderViewHolder target, View source) {
        this.target = target;

        // Fails with an exception if the layout lacks text_name or that view is not a TextView.
        target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameText'", TextView.class);
    }

    @Override
    public void unbind() {
        AdProviderViewHolder target = this.target;
        // Because target is cleared first, a second unbind call fails here instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameText = null;
    }
}
