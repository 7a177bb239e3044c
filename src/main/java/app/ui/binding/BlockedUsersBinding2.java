/*
 * Holds typed references to the views of a layout whose root is a LinearLayout: an empty-state
 * text, a list and a toolbar. bind looks each child up by resource ID in a fixed order, and it
 * returns a binding only when all three are found. Otherwise it throws an exception naming the
 * first ID it could not find. The constructor is private, so bind is the only way to get an
 * instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BlockedUsersBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView emptyBlocks;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private BlockedUsersBinding2(@NonNull LinearLayout rootView, @NonNull TextView emptyBlocks,
            @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.emptyBlocks = emptyBlocks;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockedUsersBinding2 bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one error path. Because id is reassigned
        // before each lookup, it still holds the ID that failed when the block exits, so the
        // message names the first absent view.
        missingId: {
            id = R.id.empty_blocks;
            TextView emptyBlocks = ViewBindings.findChildViewById(rootView, id);
            if (emptyBlocks != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The root is cast only after all three children are found, so a root that
                        // is not a LinearLayout raises ClassCastException rather than the
                        // missing-view error.
                        return new BlockedUsersBinding2((LinearLayout) rootView, emptyBlocks, recyclerView,
                                toolbar);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
