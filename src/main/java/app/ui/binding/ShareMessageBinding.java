/*
 * Exposes eleven child views of a ConstraintLayout tree as typed public fields. They are two
 * RecyclerViews, a search bar, a message field with a send button, a further text view, two
 * LinearLayout containers and three plain Views. bind looks each one up by id in a fixed order and
 * breaks to a single throw when one is absent, so the exception names the first missing view. When
 * all are found, it casts the root and hands everything to the private constructor, and getRoot
 * returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cool.app.R;
import cool.f3.ui.widget.SearchBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final AppCompatEditText editTextMessage;

  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final LinearLayout layoutSendMessage;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final RecyclerView recyclerViewFollowings;

  @NonNull
  public final RecyclerView recyclerViewShareOptions;

  @NonNull
  public final SearchBar searchBar;

  /**
   * Typed as a plain View, so any view class in the layout passes; the same holds for
   * viewTopMargin and viewTouchStealer.
   */
  @NonNull
  public final View viewBottomMargin;

  @NonNull
  public final View viewTopMargin;

  @NonNull
  public final View viewTouchStealer;

  /**
   * Private, so every instance comes from bind, and each of the eleven fields holds a non-null
   * view found under the root.
   */
  private ShareMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSend, @NonNull AppCompatEditText editTextMessage,
      @NonNull AppCompatTextView emptyView, @NonNull LinearLayout layoutSendMessage,
      @NonNull LinearLayout layoutShare, @NonNull RecyclerView recyclerViewFollowings,
      @NonNull RecyclerView recyclerViewShareOptions, @NonNull SearchBar searchBar,
      @NonNull View viewBottomMargin, @NonNull View viewTopMargin, @NonNull View viewTouchStealer) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editTextMessage = editTextMessage;
    this.emptyView = emptyView;
    this.layoutSendMessage = layoutSendMessage;
    this.layoutShare = layoutShare;
    this.recyclerViewFollowings = recyclerViewFollowings;
    this.recyclerViewShareOptions = recyclerViewShareOptions;
    this.searchBar = searchBar;
    this.viewBottomMargin = viewBottomMargin;
    this.viewTopMargin = viewTopMargin;
    this.viewTouchStealer = viewTouchStealer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMessageBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the throw after it still sees the id of the last lookup
    // attempted.
    int id;
    // Eleven lookups follow, one per field; each stores its id first and breaks on null, so the
    // order here decides which id is reported when several are missing.
    missingId: {
      id = R.id.btn_send;
      AppCompatTextView btnSend = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_text_message;
      // The cast requires an AppCompatEditText or a subclass in the layout; a plain EditText would
      // throw ClassCastException here instead of the missing-view error.
      AppCompatEditText editTextMessage = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      AppCompatTextView emptyView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_send_message;
      LinearLayout layoutSendMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSendMessage == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.recycler_view_followings;
      RecyclerView recyclerViewFollowings = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFollowings == null) {
        break missingId;
      }

      id = R.id.recycler_view_share_options;
      RecyclerView recyclerViewShareOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShareOptions == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // SearchBar comes from another package of the project, and the layout must declare that
      // class or a subclass for this cast to pass.
      SearchBar searchBar = (SearchBar) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.view_bottom_margin;
      // The three plain View fields have no cast, so these lookups can fail only by returning
      // null.
      View viewBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMargin == null) {
        break missingId;
      }

      id = R.id.view_top_margin;
      View viewTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMargin == null) {
        break missingId;
      }

      id = R.id.view_touch_stealer;
      View viewTouchStealer = ViewBindings.findChildViewById(rootView, id);
      if (viewTouchStealer == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups, so a wrong root class shows up as
      // ClassCastException only when every child exists.
      return new ShareMessageBinding((ConstraintLayout) rootView, btnSend, editTextMessage,
          emptyView, layoutSendMessage, layoutShare, recyclerViewFollowings, recyclerViewShareOptions,
          searchBar, viewBottomMargin, viewTopMargin, viewTouchStealer);
    }
    // For example, if view_top_margin is missing, the first nine lookups succeeded, id holds the
    // view_top_margin id, view_touch_stealer is never looked up, and the message is the prefix
    // plus that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // No null binding is ever returned, so callers that must cope with a layout lacking one of
    // these views have to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
