/*
 * Looks up the failed-answer marker view for MyAnswersFeedItemViewHolder on top of the base
 * binding and clears it on unbind; unbinding twice throws.
 */
package cool.f3.ui.feed.adapter.answers;

import android.view.View;

import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.feed.adapter.AUserFeedItemViewHolder_ViewBinding;

public final class MyAnswersFeedItemViewHolder_ViewBinding extends AUserFeedItemViewHolder_ViewBinding {
    private MyAnswersFeedItemViewHolder target;
    public MyAnswersFeedItemViewHolder_ViewBinding(MyAnswersFeedItemViewHolder target, View source) {
        super(target, source);
        this.target = target;
        target.failedBeaconImg = Utils.findRequiredView(source, R.id.img_failed_beacon, "field 'failedBeaconImg'");
    }
    @Override
    public void unbind() {
        MyAnswersFeedItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the field makes getFailedBeaconImg throw afterwards instead of handing out a
        // detached view.
        target.failedBeaconImg = null;
        super.unbind();
    }
}
