/*
 * Butter Knife unbinder for BlockViewHolder: the constructor assigns the holder's five view fields
 * by id from the source view, and unbind sets them back to null.
 */
package cool.f3.ui.settings.blocks.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class BlockViewHolder_ViewBinding implements Unbinder {

    private BlockViewHolder target;

    public BlockViewHolder_ViewBinding(BlockViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is of the wrong type; the quoted text names the
        // field in that error.
        target.usernameText = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'usernameText'", TextView.class);
        target.blockDateText = Utils.findRequiredViewAsType(source, R.id.text_block_date, "field 'blockDateText'", TextView.class);
        target.avatarImage = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImage'", ImageView.class);
        target.verifiedAccountImg = Utils.findRequiredViewAsType(source, R.id.img_verified_account, "field 'verifiedAccountImg'", ImageView.class);
        // Kept as a plain View, so no type check is done.
        target.unblockBtn = Utils.findRequiredView(source, R.id.btn_unblock, "field 'unblockBtn'");
    }

    @Override
    public void unbind() {
        BlockViewHolder target = this.target;
        // unbind may run only once, because target is cleared on the next line and a second call
        // hits this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.usernameText = null;
        target.blockDateText = null;
        target.avatarImage = null;
        target.verifiedAccountImg = null;
        target.unblockBtn = null;
    }
}
