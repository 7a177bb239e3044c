/*
 * Binds the toolbar shared by profile fragments. Subclasses call this constructor first and end
 * their own unbind with super.unbind, so the toolbar field is set before their views and cleared
 * after them.
 */
package cool.f3.ui.profile.common;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public class BaseProfileFragment_ViewBinding implements Unbinder {
  private BaseProfileFragment target;

  public BaseProfileFragment_ViewBinding(BaseProfileFragment target, View source) {
    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
  }
}
