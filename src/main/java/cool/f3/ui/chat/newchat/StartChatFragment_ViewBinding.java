/*
 * Wires four views of the start-chat screen onto the fragment's fields: the list, search bar,
 * empty-message container and toolbar. It clears them again in unbind(), so the fragment can only
 * use those fields between the constructor and unbind().
 */
package cool.f3.ui.chat.newchat;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.SearchBar;

public final class StartChatFragment_ViewBinding implements Unbinder {
  private StartChatFragment target;

  public StartChatFragment_ViewBinding(StartChatFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    // The empty-message field holds the container layout rather than a text view, so code that
    // toggles it hides or shows the whole block.
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message_container, "field 'emptyMessage'", LinearLayout.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
  }

  @Override
  public void unbind() {
    StartChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() hit the check above.
    this.target = null;

    target.recyclerView = null;
    target.searchBar = null;
    target.emptyMessage = null;
    target.toolbarView = null;
  }
}
