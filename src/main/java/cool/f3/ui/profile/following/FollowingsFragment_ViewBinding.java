/*
 * Binds the followings fragment's toolbar, list, empty-state text and search bar from the source
 * view into its fields, and throws with the field name when a view is missing or has the wrong
 * type. unbind nulls those fields and the fragment reference, so calling it a second time throws
 * IllegalStateException.
 */
package cool.f3.ui.profile.following;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.SearchBar;

public final class FollowingsFragment_ViewBinding implements Unbinder {
  private FollowingsFragment fragment;

  public FollowingsFragment_ViewBinding(FollowingsFragment fragment, View source) {
    this.fragment = fragment;

    fragment.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    fragment.emptyFollowingsText = Utils.findRequiredViewAsType(source, R.id.text_empty_followings, "field 'emptyFollowingsText'", TextView.class);
    fragment.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    FollowingsFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail fast.
    this.fragment = null;

    fragment.toolbarView = null;
    fragment.recyclerView = null;
    fragment.emptyFollowingsText = null;
    fragment.searchBar = null;
  }
}
