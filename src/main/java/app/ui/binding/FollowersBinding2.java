/*
 * Binds a followers screen whose root is a FrameLayout: a list, a search bar, an empty-state text,
 * a toolbar and a loading area that has a binding of its own. bind finds each child by ID in a
 * fixed order and wraps the loading view in a LoadingLayoutBinding before the other lookups run. A
 * binding is built only when every lookup succeeds; otherwise an exception names the first ID that
 * was not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cool.app.R;
import cool.f3.ui.widget.SearchBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FollowersBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * A nested binding, not a plain view, so its own children are reached through it.
     */
    @NonNull
    public final LoadingLayoutBinding loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchBar searchBar;

    @NonNull
    public final AppCompatTextView emptyFollowers;

    @NonNull
    public final Toolbar toolbar;

    private FollowersBinding2(@NonNull FrameLayout root, @NonNull LoadingLayoutBinding loadingLayout,
                              @NonNull RecyclerView recyclerView, @NonNull SearchBar searchBar,
                              @NonNull AppCompatTextView emptyFollowers, @NonNull Toolbar toolbar) {
        this.root = root;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.emptyFollowers = emptyFollowers;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FollowersBinding2 bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block on a null lookup skips the constructor and goes to the
        // exception with id still set to the missing view's ID.
        missingId:
        {
            // The loading container is looked up as a plain View because only its ID is checked
            // here; its children are resolved by the nested bind.
            id = R.id.layout_loading;
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            // The nested bind runs before recycler_view is checked, so any failure inside it shows
            // up ahead of the remaining lookups in this method.
            LoadingLayoutBinding loadingLayout = LoadingLayoutBinding.bind(layoutLoading);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_bar;
            SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.text_empty_followers;
            AppCompatTextView emptyFollowers = ViewBindings.findChildViewById(rootView, id);
            if (emptyFollowers == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new FollowersBinding2((FrameLayout) rootView, loadingLayout, recyclerView,
                    searchBar, emptyFollowers, toolbar);
        }
        // For example, if search_bar is absent, id equals R.id.search_bar here and the message
        // ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
