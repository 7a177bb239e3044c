/*
 * Binds one share option item from the list_item_share_answer_option layout: an image and a label
 * in a LinearLayout root. inflate creates the layout detached, adds it to parent only when asked,
 * and calls bind. bind resolves icon_share_option, then text_share_option_name, and throws naming
 * the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ShareAnswerOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView iconShareOption;

    @NonNull
    public final AppCompatTextView textShareOptionName;

    private ShareAnswerOptionBinding(@NonNull LinearLayout rootView,
                                     @NonNull AppCompatImageView iconShareOption,
                                     @NonNull AppCompatTextView textShareOptionName) {
        this.rootView = rootView;
        this.iconShareOption = iconShareOption;
        this.textShareOptionName = textShareOptionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareAnswerOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. parent, when given, supplies layout
        // parameters, and attachToParent true needs a non-null parent for the addView call below.
        View root = inflater.inflate(R.layout.list_item_share_answer_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareAnswerOptionBinding bind(@NonNull View rootView) {
        int id;
        // If icon_share_option is absent, the break leaves id at R.id.icon_share_option and
        // text_share_option_name is never looked up, so the exception below names
        // icon_share_option.
        missingId:
        {
            id = R.id.icon_share_option;
            AppCompatImageView iconShareOption = ViewBindings.findChildViewById(rootView, id);
            if (iconShareOption == null) {
                break missingId;
            }

            id = R.id.text_share_option_name;
            AppCompatTextView textShareOptionName = ViewBindings.findChildViewById(rootView, id);
            if (textShareOptionName == null) {
                break missingId;
            }

            // Casting the root requires a LinearLayout, and any other root class throws
            // ClassCastException after both children were found.
            return new ShareAnswerOptionBinding((LinearLayout) rootView, iconShareOption,
                    textShareOptionName);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
