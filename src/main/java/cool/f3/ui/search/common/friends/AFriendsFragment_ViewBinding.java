/*
 * Assigns an AFriendsFragment's toolbar, list, no-result text and loading view from its layout by
 * id, failing with IllegalStateException on any missing id or wrong type. unbind nulls those four
 * fields to drop the view references and can run only once per binding.
 */
package cool.f3.ui.search.common.friends;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public class AFriendsFragment_ViewBinding implements Unbinder {
  private AFriendsFragment target;

  public AFriendsFragment_ViewBinding(AFriendsFragment target, View source) {
    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textNoResult = Utils.findRequiredView(source, R.id.text_no_result, "field 'textNoResult'");
    target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    AFriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.toolbarView = null;
    target.recyclerView = null;
    target.textNoResult = null;
    target.loadingView = null;
  }
}
