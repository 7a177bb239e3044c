/*
 * Attaches the participant search screen's search bar, toolbar and result list to the fragment and
 * detaches them in unbind(). The fragment's view fields are usable only between construction and
 * unbind(), and unbinding twice throws.
 */
package cool.f3.ui.chat.search;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.SearchBar;

public final class ParticipantSearchFragment_ViewBinding implements Unbinder {
  private ParticipantSearchFragment target;

  public ParticipantSearchFragment_ViewBinding(ParticipantSearchFragment target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists under source and that the view has the requested
    // class.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParticipantSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.toolbarView = null;
    target.recyclerView = null;
  }
}
