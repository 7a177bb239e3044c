/*
 * Gives typed access to a chat-settings layout rooted in a LinearLayout: three emoji-capable text
 * buttons, a progress bar and the container. bind checks the three buttons and then the progress
 * bar by id, throwing on the first absent one, and builds the binding from the same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ChatSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmojiAppCompatTextView btnChangeColor;

    @NonNull
    public final EmojiAppCompatTextView btnChangeTopic;

    @NonNull
    public final EmojiAppCompatTextView btnEditTopic;

    /**
     * Refers to the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar progress;

    private ChatSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull EmojiAppCompatTextView btnChangeColor,
            @NonNull EmojiAppCompatTextView btnChangeTopic,
            @NonNull EmojiAppCompatTextView btnEditTopic, @NonNull LinearLayout container,
            @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.btnChangeColor = btnChangeColor;
        this.btnChangeTopic = btnChangeTopic;
        this.btnEditTopic = btnEditTopic;
        this.container = container;
        this.progress = progress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatSettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // Breaking out of this block skips the return and reaches the error path with id naming
        // the view that was not found.
        missingId: {
            id = R.id.btn_change_color;
            EmojiAppCompatTextView btnChangeColor = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeColor == null) {
                break missingId;
            }

            id = R.id.btn_change_topic;
            EmojiAppCompatTextView btnChangeTopic = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeTopic == null) {
                break missingId;
            }

            id = R.id.btn_edit_topic;
            EmojiAppCompatTextView btnEditTopic = ViewBindings.findChildViewById(rootView, id);
            if (btnEditTopic == null) {
                break missingId;
            }

            // The root layout itself is the container.
            LinearLayout container = (LinearLayout) rootView;

            // The container step needs no lookup and cannot break out, so id still carries the
            // last button's id until it is reassigned here.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root has already passed the LinearLayout cast for container, which runs before
            // the progress lookup; a root of another type throws ClassCastException there, even
            // when progress is missing.
            return new ChatSettingsBinding((LinearLayout) rootView, btnChangeColor, btnChangeTopic,
                    btnEditTopic, container, progress);
        }
        // If only progress is absent, the message ends with its full resource name, of the form
        // package:id/progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
