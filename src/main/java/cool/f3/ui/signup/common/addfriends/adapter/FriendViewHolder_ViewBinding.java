/*
 * Wires FriendViewHolder's five @BindView fields to views in an inflated row and clears them again
 * on unbind.
 */
package cool.f3.ui.signup.common.addfriends.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class FriendViewHolder_ViewBinding implements Unbinder {
    private FriendViewHolder target;

    /**
     * Each lookup throws if the id is missing from source or the view is not of the named type;
     * the quoted string names the field in that error.
     */
    public FriendViewHolder_ViewBinding(FriendViewHolder target,
            View source) {
        this.target = target;
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
        target.usernameText = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'usernameText'", TextView.class);
        target.userCredentials = Utils.findRequiredViewAsType(source, R.id.text_user_credentials, "field 'userCredentials'", TextView.class);
        target.addFriendCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_add_friend, "field 'addFriendCheckBox'", AppCompatCheckBox.class);
        target.verifiedAccountImg = Utils.findRequiredViewAsType(source, R.id.img_verified_account, "field 'verifiedAccountImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        FriendViewHolder target = this.target;
        // Unbinding twice throws. The target reference is dropped before the fields are nulled, so
        // the holder is no longer reachable from this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.avatarImg = null;
        target.usernameText = null;
        target.userCredentials = null;
        target.addFriendCheckBox = null;
        target.verifiedAccountImg = null;
    }
}
