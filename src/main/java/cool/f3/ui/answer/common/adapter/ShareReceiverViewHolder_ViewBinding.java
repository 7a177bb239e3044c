/*
 * Connects the share recipient holder's five view fields to the row layout and routes the
 * checkbox's checked changes to the holder's onCheckedChanged. Unbind clears the fields and
 * detaches that listener.
 */
package cool.f3.ui.answer.common.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.Checkbox;

public final class ShareReceiverViewHolder_ViewBinding implements Unbinder {
    private ShareReceiverViewHolder target;

    /**
     * Kept separately so unbind can still reach the checkbox after the holder's field has been set
     * to null.
     */
    private View shareToCheckboxView;

    public ShareReceiverViewHolder_ViewBinding(ShareReceiverViewHolder target, View source) {
        this.target = target;

        target.usernameText = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'usernameText'", TextView.class);
        target.userCredentialsText = Utils.findRequiredViewAsType(source, R.id.text_user_credentials, "field 'userCredentialsText'", TextView.class);
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
        View view;
        // The checkbox is found once and serves both as the field and as the listener host. The
        // description names both uses, so an error for a missing view mentions each.
        view = Utils.findRequiredView(source, R.id.checkbox_send, "field 'shareToCheckbox' and method 'onCheckedChanged'");
        target.shareToCheckbox = Utils.castView(view, R.id.checkbox_send, "field 'shareToCheckbox'", Checkbox.class);
        shareToCheckboxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckedChanged(isChecked);
            }
        });
        target.verifiedAccountImg = Utils.findRequiredViewAsType(source, R.id.img_verified_account, "field 'verifiedAccountImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShareReceiverViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.usernameText = null;
        target.userCredentialsText = null;
        target.avatarImg = null;
        target.shareToCheckbox = null;
        target.verifiedAccountImg = null;

        ((CompoundButton) shareToCheckboxView).setOnCheckedChangeListener(null);
        shareToCheckboxView = null;
    }
}
