/*
 * Binds the nearby screen's recycler, empty-state, toolbar and loading views from a source tree
 * onto a NearbyFragment, and forwards taps on the ask-around button to its onAskNearby. unbind
 * reverses this once, and a second call throws.
 */
package cool.f3.ui.nearby;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  private View askAroundView;

  public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.text_empty_list, "field 'emptyView'");
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
    // This button is bound only for its click, so the fragment holds no field for it;
    // askAroundView is the only reference unbind has for detaching the listener.
    view = Utils.findRequiredView(source, R.id.btn_ask_around, "method 'onAskNearby'");
    askAroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAskNearby();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.toolbarView = null;
    target.loadingLayout = null;

    askAroundView.setOnClickListener(null);
    askAroundView = null;
  }
}
