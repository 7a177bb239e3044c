/*
 * Binds the unlocks disclaimer dialog. It fills the fragment's unlock-state text, unlocks layout
 * and two share buttons from source, and sends taps on share-to-Snapchat, share,
 * onGetF3PlusClick's button and close to the fragment's matching methods. The four clicked views
 * are kept in fields because unbind needs them to remove the listeners after clearing the
 * fragment's view fields.
 */
package cool.f3.ui.bff.friends;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class BffUnlocksDisclaimerDialogFragment_ViewBinding implements Unbinder {
    private BffUnlocksDisclaimerDialogFragment target;

    /**
     * Kept only for unbind; the fragment's own shareToSnapchatBtn field is cleared there
     * separately.
     */
    private View viewShareToSnapchat;

    private View viewShare;

    private View viewGetF3Plus;

    private View viewClose;

    public BffUnlocksDisclaimerDialogFragment_ViewBinding(final BffUnlocksDisclaimerDialogFragment target, View source) {
        this.target = target;

        View view;
        target.bffUnlockStateText = Utils.findRequiredViewAsType(source, R.id.bff_unlock_state, "field 'bffUnlockStateText'", TextView.class);
        target.bffUnlocksLayout = Utils.findRequiredView(source, R.id.layout_bff_unlocks, "field 'bffUnlocksLayout'");
        // This button is both a field and a click target, so it is found once as a plain view and
        // then cast; castView throws if it is not an AppCompatTextView.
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
        // shareBtn is typed as View, so no cast is needed.
        target.shareBtn = view;
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_f3_plus, "method 'onGetF3PlusClick'");
        viewGetF3Plus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetF3PlusClick();
            }
        });
        // The close button is only clicked, never stored on the fragment, so unbind just detaches
        // its listener.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        BffUnlocksDisclaimerDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bffUnlockStateText = null;
        target.bffUnlocksLayout = null;
        target.shareToSnapchatBtn = null;
        target.shareBtn = null;

        // Removing each listener drops the anonymous listener that captured the fragment, so the
        // views no longer keep it reachable.
        viewShareToSnapchat.setOnClickListener(null);
        viewShareToSnapchat = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewGetF3Plus.setOnClickListener(null);
        viewGetF3Plus = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
