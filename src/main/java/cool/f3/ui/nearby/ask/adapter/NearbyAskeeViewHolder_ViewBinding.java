/*
 * Connects NearbyAskeeViewHolder's five @BindView fields to views found by id in the row, after
 * the base binding has handled the inherited fields. unbind releases them again, then hands off to
 * the base class.
 */
package cool.f3.ui.nearby.ask.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.common.recycler.ACircleAvatarItemViewHolder_ViewBinding;
import cool.f3.ui.widget.Checkbox;

public final class NearbyAskeeViewHolder_ViewBinding extends ACircleAvatarItemViewHolder_ViewBinding {
    /**
     * Kept so unbind can clear the fields; it becomes null once bindings are cleared.
     */
    private NearbyAskeeViewHolder target20;

    public NearbyAskeeViewHolder_ViewBinding(NearbyAskeeViewHolder target, View source) {
        // The base class binds its own fields first.
        super(target, source);

        this.target20 = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, using
        // the field description in the message.
        target.usernameText = Utils
                .findRequiredViewAsType(source, R.id.text_username, "field 'usernameText'",
                        TextView.class);
        target.userCredentials = Utils
                .findRequiredViewAsType(source, R.id.text_user_credentials, "field 'userCredentials'",
                        TextView.class);
        target.addAskeeCheckBox = Utils
                .findRequiredViewAsType(source, R.id.checkbox_add_askee, "field 'addAskeeCheckBox'",
                        Checkbox.class);
        target.verifiedAccountImg = Utils
                .findRequiredViewAsType(source, R.id.img_verified_account, "field 'verifiedAccountImg'",
                        ImageView.class);
        target.distanceText = Utils
                .findRequiredViewAsType(source, R.id.text_distance, "field 'distanceText'",
                        TextView.class);
    }

    @Override
    public void unbind() {
        NearbyAskeeViewHolder target = this.target20;
        // A second unbind finds this null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first, so any later unbind call is rejected.
        this.target20 = null;

        target.usernameText = null;
        target.userCredentials = null;
        target.addAskeeCheckBox = null;
        target.verifiedAccountImg = null;
        target.distanceText = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
