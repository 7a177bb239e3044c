/*
 * Gives typed access to a header list item whose root is a LinearLayout holding one required
 * checkbox. inflate builds the layout and passes its root to bind. bind locates the checkbox and
 * either returns a binding or throws an exception naming the ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

@SuppressWarnings("NullableProblems")
public final class AskAroundHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final AppCompatCheckBox askAroundCheckBox;

    private AskAroundHeaderBinding(@NonNull LinearLayout rootLayout,
                                   @NonNull AppCompatCheckBox askAroundCheckBox) {
        this.rootLayout = rootLayout;
        this.askAroundCheckBox = askAroundCheckBox;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
      
        return rootLayout;
    }

    @NonNull
    public static AskAroundHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
      
        // Inflating with attach set to false returns the item's own root rather than the parent.
        // That root is then added by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_header_ask_around, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AskAroundHeaderBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labeled block skips the return and reaches the error path, with id
        // still set to the lookup that failed.
        missingId: {
          id = R.id.checkbox_ask_around;
          AppCompatCheckBox askAroundCheckBox = ViewBindings.findChildViewById(rootView, id);
          if (askAroundCheckBox == null) {
              break missingId;
          }

          return new AskAroundHeaderBinding((LinearLayout) rootView, askAroundCheckBox);
        }
        // getResourceName turns the numeric ID into a package:type/entry string, here ending in
        // id/checkbox_ask_around, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
