/*
 * Binds a FrameLayout-rooted screen with a connect button, a connect panel, a loading area, a
 * result list, three text views and a toolbar. bind resolves the eight children by ID one after
 * another, and it wraps the loading area in a nested LoadingLayoutBinding as soon as that view is
 * found. A missing child stops the chain and raises an exception naming that child's ID, so a
 * returned binding has every field set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwitterConnectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView connectTwitterButton;

    @NonNull
    public final ConstraintLayout connectLayout;

    /**
     * A nested binding over the view found at loading_layout, not the view itself.
     */
    @NonNull
    public final LoadingLayoutBinding loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView animalsText;

    @NonNull
    public final AppCompatTextView searchText;

    @NonNull
    public final TextView noResultText;

    @NonNull
    public final Toolbar toolbar;

    private TwitterConnectBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView connectTwitterButton,
            @NonNull ConstraintLayout connectLayout, @NonNull LoadingLayoutBinding loadingLayout,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView animalsText,
            @NonNull AppCompatTextView searchText, @NonNull TextView noResultText,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.connectTwitterButton = connectTwitterButton;
        this.connectLayout = connectLayout;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.animalsText = animalsText;
        this.searchText = searchText;
        this.noResultText = noResultText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwitterConnectBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, when the block exits, it names the lookup
        // that returned null. Example: if text_no_result is absent, the first six lookups succeed,
        // the message names text_no_result, and the toolbar is never searched.
        missingId: {
            id = R.id.btn_twitter_connect;
            AppCompatTextView connectTwitterButton = ViewBindings.findChildViewById(rootView, id);
            if (connectTwitterButton != null) {
                id = R.id.layout_connect_twitter;
                ConstraintLayout connectLayout = ViewBindings.findChildViewById(rootView, id);
                if (connectLayout != null) {
                    id = R.id.loading_layout;
                    View loadingLayout = ViewBindings.findChildViewById(rootView, id);
                    if (loadingLayout != null) {
                        // The nested bind runs mid-chain, after loading_layout is found and before
                        // recycler_view is checked. Any exception from it propagates directly and
                        // never reaches the shared error path below.
                        LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(loadingLayout);
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.text_animals;
                            AppCompatTextView animalsText = ViewBindings.findChildViewById(rootView, id);
                            if (animalsText != null) {
                                id = R.id.text_connect_your_twitter_account_search;
                                // The field searchText is filled from an ID whose name differs
                                // from the field name, so look here when tracing which layout view
                                // it refers to.
                                AppCompatTextView searchText = ViewBindings.findChildViewById(rootView, id);
                                if (searchText != null) {
                                    id = R.id.text_no_result;
                                    TextView noResultText = ViewBindings.findChildViewById(rootView, id);
                                    if (noResultText != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            // The root is cast to FrameLayout only after all eight
                                            // children are found, so a root of another type throws
                                            // ClassCastException instead of the missing-view
                                            // error.
                                            return new TwitterConnectBinding((FrameLayout) rootView,
                                                    connectTwitterButton, connectLayout, binding_loadingLayout,
                                                    recyclerView, animalsText, searchText, noResultText, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName expands the numeric ID to its full package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
