/*
 * Binds a fragment's GIF view and progress bar from an inflated layout and clears those references
 * again. The constructor runs once after inflation, and unbind() may run at most once afterwards.
 */
package cool.f3.ui.chat.messages.viewer;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

import pl.droidsonroids.gif.GifImageView;

public final class GiphyViewerFragment_ViewBinding implements Unbinder {
  private GiphyViewerFragment target;

  public GiphyViewerFragment_ViewBinding(GiphyViewerFragment target, View source) {
    this.target = target;

    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'gifImageView'", GifImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GiphyViewerFragment target = this.target;
    // A second unbind() fails here because target was already set to null, so callers must not
    // unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifImageView = null;
    target.progressBar = null;
  }
}
