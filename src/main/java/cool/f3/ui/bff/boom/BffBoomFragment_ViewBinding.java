/*
 * Wires a BffBoomFragment to its layout. The constructor finds the avatar image and the user name
 * and location text views by id and stores them in the fragment's fields, then routes taps on the
 * open-profile and back-to-game buttons to the fragment's handlers. unbind undoes all of this and
 * may run only once.
 */
package cool.f3.ui.bff.boom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class BffBoomFragment_ViewBinding implements Unbinder {
    private BffBoomFragment target;

    /**
     * Kept only so unbind can detach the click listener from the open-profile button.
     */
    private View viewOpenProfile;

    private View viewBackToGame;

    public BffBoomFragment_ViewBinding(final BffBoomFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is missing from source or the view has another type.
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
        target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'userNameTextView'", TextView.class);
        target.userLocationTextView = Utils.findRequiredViewAsType(source, R.id.text_user_location, "field 'userLocationTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_open_profile, "method 'onOpenProfileBtnClick'");
        viewOpenProfile = view;
        // The debounced listener drops a tap that arrives before the main thread re-enables
        // clicks, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenProfileBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back_to_game, "method 'onBackToGameBtnClick'");
        viewBackToGame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackToGameBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        BffBoomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarImg = null;
        target.userNameTextView = null;
        target.userLocationTextView = null;

        viewOpenProfile.setOnClickListener(null);
        viewOpenProfile = null;
        viewBackToGame.setOnClickListener(null);
        viewBackToGame = null;
    }
}
