/*
 * Gives a fragment typed references to the views of its layout: a toolbar, a search bar, a list, a
 * disclaimer container, an ask button and a nested loading layout. bind looks each one up by id
 * under the root, hands the loading layout's view to LoadingLayoutBinding.bind, and requires the
 * root to be a FrameLayout. Any missing view ends in a NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.SearchBar;

/**
 * Binding for the askees picker of a broad question (fragment_ask_question_add_askees); the included
 * loading layout is exposed as its own LoadingLayoutBinding.
 */
public final class FragmentAskQuestionAddAskeesBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final AppCompatTextView btnAskQuestion;
  @NonNull public final LinearLayout containerDisclaimer;
  /**
   * Holds a nested binding built from the view with id layout_loading, rather than that view
   * itself.
   */
  @NonNull public final LoadingLayoutBinding loadingLayout;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final SearchBar searchBar;
  @NonNull public final Toolbar toolbar;

  /**
   * Private; bind is its only caller here, and it passes only lookups that came back non-null.
   */
  private FragmentAskQuestionAddAskeesBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnAskQuestion, @NonNull LinearLayout containerDisclaimer,
      @NonNull LoadingLayoutBinding loadingLayout, @NonNull RecyclerView recyclerView,
      @NonNull SearchBar searchBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAskQuestion = btnAskQuestion;
    this.containerDisclaimer = containerDisclaimer;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionAddAskeesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below it, with id
    // still set to the failing lookup.
    missingId: {
      id = R.id.btn_ask_question;
      AppCompatTextView btnAskQuestion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAskQuestion == null) {
        break missingId;
      }

      id = R.id.container_disclaimer;
      LinearLayout containerDisclaimer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerDisclaimer == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Built as soon as its root view is found and before the recycler, search bar and toolbar
      // are looked up, so whatever it does with that view happens first.
      LoadingLayoutBinding bindingLayoutLoading = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = (SearchBar) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, which matches the type that
      // getRoot returns.
      return new FragmentAskQuestionAddAskeesBinding((FrameLayout) rootView, btnAskQuestion,
          containerDisclaimer, bindingLayoutLoading, recyclerView, searchBar, toolbar);
    }
    // The numeric id is turned into its resource name so that the message reads as a layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
