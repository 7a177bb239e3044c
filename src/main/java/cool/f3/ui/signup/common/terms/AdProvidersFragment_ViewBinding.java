/*
 * Looks up AdProvidersFragment's toolbar and RecyclerView by id when its view is bound, failing if
 * either is missing or mistyped. unbind clears both references and throws if called a second time.
 */
package cool.f3.ui.signup.common.terms;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class AdProvidersFragment_ViewBinding implements Unbinder {
  private AdProvidersFragment target;

  public AdProvidersFragment_ViewBinding(AdProvidersFragment target, View source) {
    this.target = target;

    target.supportToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'supportToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdProvidersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supportToolbar = null;
    target.recyclerView = null;
  }
}
