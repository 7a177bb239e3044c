/*
 * Connects AbuseTutorialFragment to its layout. Two text views are assigned to the fragment's
 * fields, and clicks on the OK button are routed to onOkClicked through a debouncing listener.
 * unbind undoes all of it, and it throws if called twice.
 */
package cool.f3.ui.feed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class AbuseTutorialFragment_ViewBinding implements Unbinder {
    private AbuseTutorialFragment target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View okButton;

    public AbuseTutorialFragment_ViewBinding(final AbuseTutorialFragment target, View source) {
        this.target = target;

        target.youCanPrivateText = Utils.findRequiredViewAsType(source, R.id.text_you_can_turn_private, "field 'youCanPrivateText'", TextView.class);
        target.youCanAnonymousText = Utils.findRequiredViewAsType(source, R.id.text_you_can_turn_anonymous, "field 'youCanAnonymousText'", TextView.class);

        // The description names the target method and appears in the error raised when btn_ok is
        // missing from source.
        this.okButton = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClicked'");
        this.okButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is a final parameter so this anonymous listener can call back into the
                // fragment.
                target.onOkClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AbuseTutorialFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.youCanPrivateText = null;
        target.youCanAnonymousText = null;

        // Removing the listener drops the listener's reference to the fragment.
        this.okButton.setOnClickListener(null);
        this.okButton = null;
    }
}
