/*
 * Fills PhotoViewHolder.imgPicture from the row view by id, throwing if the view is missing or is
 * not an ImageView; unbind clears the field and throws if called a second time.
 */
package cool.f3.ui.search.code.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class PhotoViewHolder_ViewBinding implements Unbinder {
  private PhotoViewHolder target;

  public PhotoViewHolder_ViewBinding(PhotoViewHolder target, View source) {
    this.target = target;

    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture = null;
  }
}
