/*
 * Copies the answers fragment's child views out of the root view into the fragment's fields when
 * the binding is built, and sets all those fields back to null in unbind(). The required lookups
 * throw an IllegalStateException naming the field if the id is missing or the view has the wrong
 * type. The optional lookups leave the field null instead. unbind() can run only once per binding.
 */
package cool.f3.ui.answer.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.AnswerViewGroup;

import pl.droidsonroids.gif.GifImageView;

public class AAnswersViewFragment_ViewBinding implements Unbinder {
    private AAnswersViewFragment target;

    public AAnswersViewFragment_ViewBinding(AAnswersViewFragment target, View source) {
        this.target = target;

        target.answerViewGroup = Utils.findRequiredViewAsType(source, R.id.answer_view_group, "field 'answerViewGroup'", AnswerViewGroup.class);
        target.gradientsLayout = Utils.findRequiredView(source, R.id.layout_gradients, "field 'gradientsLayout'");
        target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
        target.loadingVideoAnswerProgress = Utils.findRequiredView(source, R.id.progress_loading_answer, "field 'loadingVideoAnswerProgress'");
        target.usernameContainer = source.findViewById(R.id.container_username);
        target.avatarContainer = source.findViewById(R.id.container_avatar);
        target.swipeUpAnimationView = Utils.findOptionalViewAsType(source, R.id.img_swipe_up_animation, "field 'swipeUpAnimationView'", GifImageView.class);
        target.privateAccountLayout = source.findViewById(R.id.layout_private_account);
        target.followThisAccountView = source.findViewById(R.id.text_follow_this_account);
        target.moreOptionsBtn = Utils.findRequiredView(source, R.id.btn_more_options, "field 'moreOptionsBtn'");
    }

    @Override
    public void unbind() {
        AAnswersViewFragment target = this.target;
        // target is cleared on the first call, so a second unbind() fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.answerViewGroup = null;
        target.gradientsLayout = null;
        target.loadingLayout = null;
        target.loadingVideoAnswerProgress = null;
        target.usernameContainer = null;
        target.avatarContainer = null;
        target.swipeUpAnimationView = null;
        target.privateAccountLayout = null;
        target.followThisAccountView = null;
        target.moreOptionsBtn = null;
    }
}
