/*
 * Binds the question list screen: a FrameLayout root with an ask button, a disclaimer container, a
 * recycler view, a search bar, a toolbar and two included layouts. Plain children are stored
 * directly. Each included layout is found by ID and passed to its own binding class, and the
 * result is kept as a nested binding field. bind works through the IDs in field order and stops at
 * the first missing one. A failure inside a nested bind comes from that class instead of the
 * message built here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cool.app.R;
import cool.f3.ui.widget.SearchBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnAskQuestion;

  @NonNull
  public final LinearLayout containerDisclaimer;

  /**
   * Holds a nested binding rather than a view; its root is the view found under
   * layout_add_edit_tags_panel.
   */
  @NonNull
  public final TagsSheetBinding layoutAddEditTagsPanel;

  /**
   * Nested binding built from the view found under layout_loading.
   */
  @NonNull
  public final RootFrameBinding layoutLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final Toolbar toolbar;

  private QuestionListBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnAskQuestion,
      @NonNull LinearLayout containerDisclaimer, @NonNull TagsSheetBinding layoutAddEditTagsPanel,
      @NonNull RootFrameBinding layoutLoading, @NonNull RecyclerView recyclerView,
      @NonNull SearchBar searchBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAskQuestion = btnAskQuestion;
    this.containerDisclaimer = containerDisclaimer;
    this.layoutAddEditTagsPanel = layoutAddEditTagsPanel;
    this.layoutLoading = layoutLoading;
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
  public static QuestionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ask_question;
      ImageView btnAskQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnAskQuestion == null) {
        break missingId;
      }

      id = R.id.container_disclaimer;
      LinearLayout containerDisclaimer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerDisclaimer == null) {
        break missingId;
      }

      id = R.id.layout_add_edit_tags_panel;
      // Looked up as a plain View because only TagsSheetBinding.bind needs its concrete type.
      View layoutAddEditTagsPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddEditTagsPanel == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an error from this nested bind surfaces even if
      // later views such as the toolbar are also missing.
      TagsSheetBinding binding_layoutAddEditTagsPanel = TagsSheetBinding.bind(layoutAddEditTagsPanel);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The included view is passed as the nested binding's root, so the layoutLoading field
      // exposes that binding rather than the raw view.
      RootFrameBinding binding_layoutLoading = RootFrameBinding.bind(layoutLoading);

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

      // The FrameLayout cast comes last, when both nested bindings have already been built; a root
      // of another type throws ClassCastException here.
      return new QuestionListBinding((FrameLayout) rootView, btnAskQuestion, containerDisclaimer,
          binding_layoutAddEditTagsPanel, binding_layoutLoading, recyclerView, searchBar, toolbar);
    }
    // Reached only through a break, with id naming the plain child or included layout that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
