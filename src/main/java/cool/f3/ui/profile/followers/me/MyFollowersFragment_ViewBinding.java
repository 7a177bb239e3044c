/*
 * Binds a MyFollowersFragment to the same toolbar, list, empty-followers text and search bar ids
 * used by the followers screen, plus a loading layout. No listeners are attached, so unbind only
 * resets the five fields. A missing id makes the constructor throw. A repeated unbind also throws.
 */
package cool.f3.ui.profile.followers.me;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.SearchBar;

public final class MyFollowersFragment_ViewBinding implements Unbinder {
  private MyFollowersFragment target;

  public MyFollowersFragment_ViewBinding(MyFollowersFragment target, View source) {
    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyFollowersText = Utils.findRequiredViewAsType(source, R.id.text_empty_followers, "field 'emptyFollowersText'", TextView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    // The loading layout is taken as a plain View with no type check, so any view class with this
    // id is accepted.
    target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    MyFollowersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that any further unbind call hits the null check above.
    this.target = null;

    target.toolbarView = null;
    target.recyclerView = null;
    target.emptyFollowersText = null;
    target.searchBar = null;
    target.loadingView = null;
  }
}
