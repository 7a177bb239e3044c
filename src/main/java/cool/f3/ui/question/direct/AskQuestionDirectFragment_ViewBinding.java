/*
 * Binds the direct ask-question screen's views to an AskQuestionDirectFragment, on top of the
 * views its parent binder binds. The constructor first lets the parent bind. It then looks up each
 * required view by id, stores it on the fragment, and wires the ask button's debounced click to
 * onAskQuestionClick. unbind may run only once: it nulls the fragment's view fields, detaches the
 * button's listener and lastly hands over to the parent's unbind.
 */
package cool.f3.ui.question.direct;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.question.AAskQuestionFragment_ViewBinding;

public final class AskQuestionDirectFragment_ViewBinding extends AAskQuestionFragment_ViewBinding {
    private AskQuestionDirectFragment target;

    private View askQuestionButton;

    public AskQuestionDirectFragment_ViewBinding(final AskQuestionDirectFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_ask_question, "field 'btnAskQuestion' and method 'onAskQuestionClick'");
        target.btnAskQuestion = view;
        // Kept apart from the fragment field so unbind can still detach the listener from this
        // exact view after it has nulled btnAskQuestion.
        askQuestionButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAskQuestionClick();
            }
        });
        target.topicTextView = Utils.findRequiredViewAsType(source, R.id.text_topic, "field 'topicTextView'", TextView.class);
        target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'usernameTextView'", TextView.class);
        target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
        target.verifiedAccountImg = Utils.findRequiredView(source, R.id.img_verified_account, "field 'verifiedAccountImg'");
    }

    @Override
    public void unbind() {
        AskQuestionDirectFragment target = this.target;
        // A second unbind call fails here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnAskQuestion = null;
        target.topicTextView = null;
        target.usernameTextView = null;
        target.loadingLayout = null;
        target.avatarImg = null;
        target.verifiedAccountImg = null;

        askQuestionButton.setOnClickListener(null);
        askQuestionButton = null;

        super.unbind();
    }
}
