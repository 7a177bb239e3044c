/*
 * Binds a FriendRequestViewHolder to its row. It stores the first-name and location text views,
 * the profile image and the super-request badge in the holder, and routes the add and pass buttons
 * to acceptBtnClick and rejectBtnClick. unbind clears those fields and both listeners and throws
 * if already called.
 */
package cool.f3.ui.bff.friends.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class FriendRequestViewHolder_ViewBinding implements Unbinder {
    private FriendRequestViewHolder target;

    /**
     * Both button views are held only so unbind can remove their listeners.
     */
    private View viewBffPass;

    private View viewBffAdd;

    public FriendRequestViewHolder_ViewBinding(final FriendRequestViewHolder target, View source) {
        this.target = target;

        View view;
        target.firstName = Utils.findRequiredViewAsType(source, R.id.text_firstname, "field 'firstName'", TextView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'location'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'image'", ImageView.class);
        // The badge is looked up as a plain View, so only its presence is checked, not its class.
        target.superRequestIcon = Utils.findRequiredView(source, R.id.ic_super_request, "field 'superRequestIcon'");
        view = Utils.findRequiredView(source, R.id.btn_bff_add, "method 'acceptBtnClick'");
        viewBffAdd = view;
        // Debounced, so a quick double tap on add reports one accept instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.acceptBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bff_pass, "method 'rejectBtnClick'");
        viewBffPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rejectBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        FriendRequestViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before resetting the fields makes the null check above catch a second
        // call.
        this.target = null;

        target.firstName = null;
        target.location = null;
        target.image = null;
        target.superRequestIcon = null;

        viewBffAdd.setOnClickListener(null);
        viewBffAdd = null;
        viewBffPass.setOnClickListener(null);
        viewBffPass = null;
    }
}
