/*
 * Links the share option holder's two view fields to views in the row layout by id, and clears
 * them again on unbind.
 */
package cool.f3.ui.answer.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class AnswerShareOptionViewHolder_ViewBinding implements Unbinder {
    private AnswerShareOptionViewHolder target;

    public AnswerShareOptionViewHolder_ViewBinding(AnswerShareOptionViewHolder target, View source) {
        this.target = target;

        // Each view is looked up by id and type. A missing view, or one of another class, fails
        // here with the quoted field name in the error.
        target.shareOptionIconImg = Utils.findRequiredViewAsType(source, R.id.icon_share_option, "field 'shareOptionIconImg'", ImageView.class);
        target.shareOptionNameText = Utils.findRequiredViewAsType(source, R.id.text_share_option_name, "field 'shareOptionNameText'", TextView.class);
    }

    @Override
    public void unbind() {
        AnswerShareOptionViewHolder target = this.target;
        // A second unbind finds target already null and is rejected instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareOptionIconImg = null;
        target.shareOptionNameText = null;
    }
}
