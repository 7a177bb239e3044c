/*
 * Fills the view fields of a BaseUserViewHolder from a row view and clears them again. The
 * constructor looks up each field by its resource id; unbind drops the holder reference and nulls
 * every field, and it may run only once.
 */
package cool.f3.ui.profile.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.AnswersIndicatorView;

public class BaseUserViewHolder_ViewBinding implements Unbinder {

    private BaseUserViewHolder target;

    public BaseUserViewHolder_ViewBinding(BaseUserViewHolder target, View view) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw IllegalStateException naming the
        // quoted field when the id is missing from the layout; the typed variant also fails if the
        // view is not of the given class.
        target.avatarImg = Utils.findRequiredViewAsType(view,
                R.id.img_avatar, "field 'avatarImg'", ImageView.class);
        target.avatarContainer = Utils.findRequiredView(view,
                R.id.container_avatar, "field 'avatarContainer'");
        target.usernameText = Utils.findRequiredViewAsType(view,
                R.id.text_username, "field 'usernameText'", TextView.class);
        target.userCredentials = Utils.findRequiredViewAsType(view,
                R.id.text_user_credentials, "field 'userCredentials'", TextView.class);
        target.followBtn = Utils.findRequiredView(view, R.id.btn_follow, "field 'followBtn'");
        target.unfollowBtn = Utils.findRequiredView(view,
                R.id.btn_unfollow, "field 'unfollowBtn'");
        target.requestedBtn = Utils.findRequiredView(view,
                R.id.btn_requested, "field 'requestedBtn'");
        target.indicatorHasAnswers = Utils.findRequiredViewAsType(view,
                R.id.indicator_has_answers, "field 'indicatorHasAnswers'",
                AnswersIndicatorView.class);
        target.indicatorHasNewAnswers = Utils.findRequiredViewAsType(view,
                R.id.indicator_has_new_answers, "field 'indicatorHasNewAnswers'",
                AnswersIndicatorView.class);
        target.verifiedAccountImg = Utils.findRequiredViewAsType(view,
                R.id.img_verified_account, "field 'verifiedAccountImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        BaseUserViewHolder target = this.target;
        // A second unbind finds target null and throws, so each binding is cleared at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, the holder's getters return null and a later bind would
        // fail with NullPointerException on the first text it sets.
        target.avatarImg = null;
        target.avatarContainer = null;
        target.usernameText = null;
        target.userCredentials = null;
        target.followBtn = null;
        target.unfollowBtn = null;
        target.requestedBtn = null;
        target.indicatorHasAnswers = null;
        target.indicatorHasNewAnswers = null;
        target.verifiedAccountImg = null;
    }
}
