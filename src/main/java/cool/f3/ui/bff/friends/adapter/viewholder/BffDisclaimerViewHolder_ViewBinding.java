/*
 * Connects a BffDisclaimerViewHolder to its row view; ButterKnife.bind in the holder's constructor
 * looks this class up. It stores the unlock-state text, unlocks layout and both share buttons in
 * the holder's fields and sends taps on share-to-Snapchat, share and onGetF3PlusClick's button to
 * the holder's methods, which call the holder's Listener. unbind undoes both and throws if called
 * twice.
 */
package cool.f3.ui.bff.friends.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class BffDisclaimerViewHolder_ViewBinding implements Unbinder {
    private BffDisclaimerViewHolder target;

    /**
     * The three clicked views are kept here so unbind can detach their listeners.
     */
    private View viewShareToSnapchat;

    private View viewShare;

    private View viewGetF3Plus;

    public BffDisclaimerViewHolder_ViewBinding(final BffDisclaimerViewHolder target, View source) {
        this.target = target;

        View view;
        target.bffUnlockStateText = Utils.findRequiredViewAsType(source, R.id.bff_unlock_state, "field 'bffUnlockStateText'", TextView.class);
        target.bffUnlocksLayout = Utils.findRequiredView(source, R.id.layout_bff_unlocks, "field 'bffUnlocksLayout'");
        // Found once and then cast, since the same view is both stored and clicked; a view of
        // another type under this id makes castView throw.
        view = Utils.findRequiredView(source, R.id.btn_share_to_snapchat, "field 'shareToSnapchatBtn' and method 'onShareToSnapchatClick'");
        target.shareToSnapchatBtn = Utils.castView(view, R.id.btn_share_to_snapchat, "field 'shareToSnapchatBtn'", AppCompatTextView.class);
        viewShareToSnapchat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareToSnapchatClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'shareBtn' and method 'onShareClick'");
        target.shareBtn = view;
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClick();
            }
        });
        // This button is only wired for clicks; the holder has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_get_f3_plus, "method 'onGetF3PlusClick'");
        viewGetF3Plus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetF3PlusClick();
            }
        });
    }

    @Override
    public void unbind() {
        BffDisclaimerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bffUnlockStateText = null;
        target.bffUnlocksLayout = null;
        target.shareToSnapchatBtn = null;
        target.shareBtn = null;

        // Until its listener is removed, each anonymous listener still holds the holder captured
        // in the constructor, even after the holder's fields are cleared.
        viewShareToSnapchat.setOnClickListener(null);
        viewShareToSnapchat = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewGetF3Plus.setOnClickListener(null);
        viewGetF3Plus = null;
    }
}
