/*
 * Looks up the required upload_progress_bar view as a CircleProgressBar into the holder's field
 * after the parent photo binding runs. unbind clears that field before calling the parent's
 * unbind, and a second call throws IllegalStateException.
 */
package cool.f3.ui.chat.messages.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;

import cool.f3.R;

public class PhotoMessageToViewHolder_ViewBinding extends APhotoMessageViewHolder_ViewBinding {
  private PhotoMessageToViewHolder target;

  public PhotoMessageToViewHolder_ViewBinding(PhotoMessageToViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.uploadProgressBar = Utils.findRequiredViewAsType(source, R.id.upload_progress_bar, "field 'uploadProgressBar'", CircleProgressBar.class);
  }

  @Override
  public void unbind() {
    PhotoMessageToViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadProgressBar = null;

    super.unbind();
  }
}
