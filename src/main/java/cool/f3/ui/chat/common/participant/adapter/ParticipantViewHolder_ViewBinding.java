/*
 * Injects and clears the four views of a participant row. The constructor looks up each view by
 * its id in the source view and assigns it to the holder's public field. unbind sets those fields
 * back to null, after which the holder's getters throw.
 */
package cool.f3.ui.chat.common.participant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class ParticipantViewHolder_ViewBinding implements Unbinder {
    private ParticipantViewHolder target;

    public ParticipantViewHolder_ViewBinding(ParticipantViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
        target.usernameText = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'usernameText'", TextView.class);
        target.userCredentials = Utils.findRequiredViewAsType(source, R.id.text_user_credentials, "field 'userCredentials'", TextView.class);
        target.verifiedAccountImg = Utils.findRequiredViewAsType(source, R.id.img_verified_account, "field 'verifiedAccountImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ParticipantViewHolder target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarImg = null;
        target.usernameText = null;
        target.userCredentials = null;
        target.verifiedAccountImg = null;
    }
}
