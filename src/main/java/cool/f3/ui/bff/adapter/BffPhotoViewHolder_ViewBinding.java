/*
 * The constructor looks up the profile photo by ID through findRequiredViewAsType. That call
 * throws if the view is absent or is not an ImageView.
 */
package cool.f3.ui.bff.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class BffPhotoViewHolder_ViewBinding implements Unbinder {
  private BffPhotoViewHolder target;

  public BffPhotoViewHolder_ViewBinding(BffPhotoViewHolder target, View source) {
    ImageView profilePhotoImg = Utils.findRequiredViewAsType(source, R.id.img_profile_photo, "field 'profilePhotoImg'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    // When target is null, this throws IllegalStateException before anything else runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
