/*
 * Connects NearbyViewHolder's distance, username and badge fields to views in the card layout and
 * sends username and avatar taps to its handlers, on top of the card fields bound by the parent
 * binding. Construction calls the parent first. Unbind clears this class's fields and listeners
 * before handing off to the parent, so the work is undone in reverse order.
 */
package cool.f3.ui.search.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.feed.adapter.AFeedItemCardViewHolder_ViewBinding;

public final class NearbyViewHolder_ViewBinding extends AFeedItemCardViewHolder_ViewBinding {
    private NearbyViewHolder target;

    /**
     * These two references exist so unbind can detach the listeners; the holder stores no field
     * for the avatar view.
     */
    private View usernameView;
    private View profileImageView;

    public NearbyViewHolder_ViewBinding(final NearbyViewHolder target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.distanceText = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'distanceText'", TextView.class);
        // One lookup serves both the usernameText field and the click listener, so the cast and
        // the listener apply to the same view.
        view = Utils.findRequiredView(source, R.id.text_username, "field 'usernameText' and method 'onUsernameClick'");
        target.usernameText = Utils.castView(view, R.id.text_username, "field 'usernameText'", TextView.class);
        usernameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUsernameClick();
            }
        });
        target.verifiedAccountImg = Utils.findRequiredViewAsType(source, R.id.img_verified_account, "field 'verifiedAccountImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_profile, "method 'onItemClick'");
        profileImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick();
            }
        });
    }

    @Override
    public void unbind() {
        NearbyViewHolder target = this.target;
        // Clearing target first makes a repeated unbind throw here, before super.unbind can run a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.distanceText = null;
        target.usernameText = null;
        target.verifiedAccountImg = null;

        usernameView.setOnClickListener(null);
        usernameView = null;
        profileImageView.setOnClickListener(null);
        profileImageView = null;

        super.unbind();
    }
}
