/*
 * Binds three AppCompatTextView children of a footer view. Unlike the other bindings, bind keeps
 * the root as a plain View and passes it to the constructor without a cast, so it accepts a root
 * of any view class. It fails only when text_interests, text_mentions or
 * text_reactions_count_bottom is absent, and it reports the first missing one in that order.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class PostFooterBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView textInterests;

    @NonNull
    public final AppCompatTextView textMentions;

    @NonNull
    public final AppCompatTextView textReactionsCountBottom;

    private PostFooterBinding(@NonNull View rootView, @NonNull AppCompatTextView textInterests,
                              @NonNull AppCompatTextView textMentions,
                              @NonNull AppCompatTextView textReactionsCountBottom) {
        this.rootView = rootView;
        this.textInterests = textInterests;
        this.textMentions = textMentions;
        this.textReactionsCountBottom = textReactionsCountBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PostFooterBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so at a break it names the lookup that failed. For
        // example, with text_mentions absent, the message uses R.id.text_mentions and
        // text_reactions_count_bottom is never looked up.
        missingId:
        {
            id = R.id.text_interests;
            AppCompatTextView textInterests = ViewBindings.findChildViewById(rootView, id);
            if (textInterests == null) {
                break missingId;
            }

            id = R.id.text_mentions;
            AppCompatTextView textMentions = ViewBindings.findChildViewById(rootView, id);
            if (textMentions == null) {
                break missingId;
            }

            id = R.id.text_reactions_count_bottom;
            AppCompatTextView textReactionsCountBottom = ViewBindings.findChildViewById(rootView, id);
            if (textReactionsCountBottom == null) {
                break missingId;
            }

            return new PostFooterBinding(rootView, textInterests, textMentions, textReactionsCountBottom);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
