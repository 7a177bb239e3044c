/*
 * Binds the four children of a screen rooted in a LinearLayout: a RecyclerView, a SearchBar, an
 * AppCompatTextView and a Toolbar. Only bind is offered, so the caller supplies an already
 * inflated view. bind looks up recycler_view, search_bar, text_empty_followings and toolbar in
 * that order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.SearchBar;

public final class FollowingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchBar searchBar;

    @NonNull
    public final AppCompatTextView textEmptyFollowings;

    @NonNull
    public final Toolbar toolbar;

    private FollowingsBinding(@NonNull LinearLayout rootView,
                              @NonNull RecyclerView recyclerView,
                              @NonNull SearchBar searchBar,
                              @NonNull AppCompatTextView textEmptyFollowings,
                              @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.textEmptyFollowings = textEmptyFollowings;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowingsBinding bind(@NonNull View rootView) {
        int id;
        // A break sends control past the return to the exception below, with id holding the ID of
        // the first missing child. For instance, if both search_bar and toolbar are absent, only
        // search_bar is reported, because the lookups stop there.
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_bar;
            // If the view with the search_bar ID is not a SearchBar, the implicit cast in this
            // assignment throws ClassCastException rather than going through the missing-ID path.
            SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.text_empty_followings;
            AppCompatTextView textEmptyFollowings = ViewBindings.findChildViewById(rootView, id);
            if (textEmptyFollowings == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // four lookups have succeeded.
            return new FollowingsBinding((LinearLayout) rootView, recyclerView, searchBar,
                    textEmptyFollowings, toolbar);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
