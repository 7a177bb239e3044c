/*
 * Fills the chat-requests fragment's list, search bar, toolbar, loading overlay and empty-list
 * text from the inflated root, and empties those fields again in unbind(). Every lookup is
 * required, so a layout missing any of these ids breaks construction rather than leaving a null
 * field.
 */
package cool.f3.ui.chat.requests;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.SearchBar;

public final class ChatRequestsFragment_ViewBinding implements Unbinder {
  private ChatRequestsFragment target;

  public ChatRequestsFragment_ViewBinding(ChatRequestsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    // The loading layout must be a FrameLayout and the empty-list view a TextView in the layout,
    // or the type check throws here.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'loadingLayout'", FrameLayout.class);
    target.emptyListTextView = Utils.findRequiredViewAsType(source, R.id.text_empty_list, "field 'emptyListTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRequestsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchBar = null;
    target.toolbarView = null;
    target.loadingLayout = null;
    target.emptyListTextView = null;
  }
}
