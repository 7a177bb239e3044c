/*
 * Connects the follow-requests fragment to its inflated layout. The constructor looks up five
 * required views by id in the source view and stores them in the fragment's fields, and unbind
 * later sets those same fields back to null. Each lookup throws if its view is absent or has the
 * wrong type, and the message names the field.
 */
package cool.f3.ui.profile.followers.requests;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.SearchBar;

public final class FollowRequestsFragment_ViewBinding implements Unbinder {
  private FollowRequestsFragment fragment;

  public FollowRequestsFragment_ViewBinding(FollowRequestsFragment fragment, View source) {
    this.fragment = fragment;

    fragment.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    fragment.emptyFollowRequestsText = Utils.findRequiredViewAsType(source, R.id.text_empty_followers, "field 'emptyFollowRequestsText'", TextView.class);
    fragment.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    fragment.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    FollowRequestsFragment fragment = this.fragment;
    // A second unbind throws, because the first one clears the stored fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.toolbarView = null;
    fragment.recyclerView = null;
    fragment.emptyFollowRequestsText = null;
    fragment.searchBar = null;
    fragment.loadingView = null;
  }
}
