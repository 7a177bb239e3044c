/*
 * Binds the three text views of the list_item_chat_update_to layout, which has a LinearLayout
 * root. inflate builds the layout without attaching it, adds it to parent if asked, then calls
 * bind. bind resolves text_date, text_header_date and text_seen in that order and throws, naming
 * the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ChatUpdateToBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textHeaderDate;

    @NonNull
    public final TextView textSeen;

    private ChatUpdateToBinding(@NonNull LinearLayout rootView, @NonNull TextView textDate,
                                @NonNull TextView textHeaderDate, @NonNull TextView textSeen) {
        this.rootView = rootView;
        this.textDate = textDate;
        this.textHeaderDate = textHeaderDate;
        this.textSeen = textSeen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatUpdateToBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code below while id
        // stays set to the ID that failed.
        missingId:
        {
            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_header_date;
            TextView textHeaderDate = ViewBindings.findChildViewById(rootView, id);
            if (textHeaderDate == null) {
                break missingId;
            }

            id = R.id.text_seen;
            TextView textSeen = ViewBindings.findChildViewById(rootView, id);
            if (textSeen == null) {
                break missingId;
            }

            return new ChatUpdateToBinding((LinearLayout) rootView, textDate, textHeaderDate, textSeen);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @NonNull
    public static ChatUpdateToBinding inflate(@NonNull LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view itself. parent is still used
        // for layout parameters, and a null parent is allowed only while attachToParent is false.
        View root = inflater.inflate(R.layout.list_item_chat_update_to, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on every inflate, so a layout missing any of the three IDs fails at inflation
        // time, not on first use of a field.
        return ChatUpdateToBinding.bind(root);
    }
}
