/*
 * Gives typed access to a FrameLayout tree that holds a toolbar, a search bar, a RecyclerView, a
 * text view and an included loading layout. bind finds each child by id in order and throws on the
 * first that is missing. The loading layout is not kept as a plain view. It is wrapped in its own
 * LoadingLayoutBinding, so its inner views are reached through that nested binding.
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

public final class FollowersBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A nested binding rather than a view; its root is the child found under the layout_loading
     * id.
     */
    @NonNull
    public final LoadingLayoutBinding layoutLoading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchBar searchBar;

    @NonNull
    public final AppCompatTextView textEmptyFollowers;

    @NonNull
    public final Toolbar toolbar;

    private FollowersBinding(@NonNull FrameLayout rootView,
            @NonNull LoadingLayoutBinding layoutLoading, @NonNull RecyclerView recyclerView,
            @NonNull SearchBar searchBar, @NonNull AppCompatTextView textEmptyFollowers,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.layoutLoading = layoutLoading;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.textEmptyFollowers = textEmptyFollowers;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_loading;
            // Looked up as a plain View with no cast; LoadingLayoutBinding.bind below receives it
            // as that binding's root.
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so any exception from the nested bind surfaces
            // before recycler_view and the later views are checked.
            LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_bar;
            // SearchBar is a widget from another package of the project, and the cast requires the
            // layout to use that class or a subclass.
            SearchBar searchBar = (SearchBar) ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.text_empty_followers;
            AppCompatTextView textEmptyFollowers = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textEmptyFollowers == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to FrameLayout here, and the nested binding, not the layout_loading
            // view itself, is what gets stored.
            return new FollowersBinding((FrameLayout) rootView, binding_layoutLoading, recyclerView,
                    searchBar, textEmptyFollowers, toolbar);
        }
        // If search_bar is absent, id holds its id at the break, the message ends with its
        // resource name, and neither text_empty_followers nor toolbar is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
