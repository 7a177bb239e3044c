/*
 * Copies the photo holder's picture and progress bar views into its fields once the parent binding
 * has run; findRequiredViewAsType fails if either view is missing or has another type. unbind
 * works only once, since a second call throws, and it clears this class's fields before handing
 * off to the parent.
 */
package cool.f3.ui.chat.messages.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import cool.f3.R;

public class APhotoMessageViewHolder_ViewBinding extends AMessageViewHolder_ViewBinding {
  private APhotoMessageViewHolder target;

  public APhotoMessageViewHolder_ViewBinding(APhotoMessageViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.pictureImg = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'pictureImg'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    APhotoMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureImg = null;
    target.progressBar = null;

    super.unbind();
  }
}
