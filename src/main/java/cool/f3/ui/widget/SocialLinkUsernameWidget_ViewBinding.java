/*
 * Looks up the name, username and social icon views under source by id and stores them in a
 * SocialLinkUsernameWidget's fields. Lookup fails if a view is missing or has the wrong type.
 * unbind nulls those fields again.
 */
package cool.f3.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class SocialLinkUsernameWidget_ViewBinding implements Unbinder {
  private SocialLinkUsernameWidget target;

  public SocialLinkUsernameWidget_ViewBinding(SocialLinkUsernameWidget target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameText'", TextView.class);
    target.textValue = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'textValue'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_social_icon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SocialLinkUsernameWidget target = this.target;
    // unbind works only once: the first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.textValue = null;
    target.imgIcon = null;
  }
}
