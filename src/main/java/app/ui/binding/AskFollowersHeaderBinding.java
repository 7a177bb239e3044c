/*
 * Wraps a LinearLayout-rooted header that holds one checkbox. inflate builds the view from
 * R.layout.list_item_header_ask_followers and passes it to bind, which looks up the checkbox and
 * throws a NullPointerException naming its id when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class AskFollowersHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkboxAskFollowers;

    private AskFollowersHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox checkboxAskFollowers) {
        this.rootView = rootView;
        this.checkboxAskFollowers = checkboxAskFollowers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AskFollowersHeaderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give root layout params that suit that parent, while
        // false defers attaching. parent may be null only when attachToParent is false, since
        // addView would otherwise be called on null.
        View root = inflater.inflate(R.layout.list_item_header_ask_followers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a failed bind leaves root already inside parent.
        return bind(root);
    }

    @NonNull
    public static AskFollowersHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.checkbox_ask_followers;
        AppCompatCheckBox checkboxAskFollowers = ViewBindings.findChildViewById(rootView, id);
        if (checkboxAskFollowers == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AskFollowersHeaderBinding((LinearLayout) rootView, checkboxAskFollowers);
    }
}
