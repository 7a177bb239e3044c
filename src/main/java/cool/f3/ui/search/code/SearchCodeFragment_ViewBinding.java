/*
 * Wires a SearchCodeFragment to views inside its inflated layout: the constructor looks up the
 * toolbar, list, loading, content and no-permission views by id and stores them in the fragment's
 * fields. It also attaches a click handler to the allow-access button that calls
 * onAllowAccessClick. unbind reverses all of this and can run only once.
 */
package cool.f3.ui.search.code;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class SearchCodeFragment_ViewBinding implements Unbinder {
  private SearchCodeFragment target;

  /**
   * Kept here so unbind can detach the click listener, because the button is not stored on the
   * fragment.
   */
  private View allowAccessView;

  public SearchCodeFragment_ViewBinding(final SearchCodeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent from source; the AsType variant also throws when the view has another class.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
    target.contentLayout = Utils.findRequiredView(source, R.id.layout_content, "field 'contentLayout'");
    target.noPermissionLayout = Utils.findRequiredView(source, R.id.layout_no_permission, "field 'noPermissionLayout'");
    view = Utils.findRequiredView(source, R.id.btn_allow_access, "method 'onAllowAccessClick'");
    allowAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllowAccessClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.contentLayout = null;
    target.noPermissionLayout = null;

    allowAccessView.setOnClickListener(null);
    allowAccessView = null;
  }
}
