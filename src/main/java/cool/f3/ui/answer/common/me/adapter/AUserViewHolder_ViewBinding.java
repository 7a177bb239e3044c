/*
 * Assigns the four user-row view fields of an AUserViewHolder from the row layout by id, and sets
 * them back to null on unbind.
 */
package cool.f3.ui.answer.common.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public class AUserViewHolder_ViewBinding implements Unbinder {
    private AUserViewHolder target;

    public AUserViewHolder_ViewBinding(AUserViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the layout lacks the id or holds a view of another type,
        // before any bind uses the field.
        target.avatarImage = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImage'", ImageView.class);
        target.usernameText = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'usernameText'", TextView.class);
        target.userCredentialsText = Utils.findRequiredViewAsType(source, R.id.text_user_credentials, "field 'userCredentialsText'", TextView.class);
        target.verifiedAccountImg = Utils.findRequiredViewAsType(source, R.id.img_verified_account, "field 'verifiedAccountImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        AUserViewHolder target = this.target;
        // Unbinding twice throws, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarImage = null;
        target.usernameText = null;
        target.userCredentialsText = null;
        target.verifiedAccountImg = null;
    }
}
