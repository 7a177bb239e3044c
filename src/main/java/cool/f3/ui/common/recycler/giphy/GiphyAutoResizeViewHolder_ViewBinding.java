/*
 * Binds the progress bar on top of the parent binding, whose constructor, called first through
 * super, binds the gif view.
 */
package cool.f3.ui.common.recycler.giphy;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import cool.f3.R;

public final class GiphyAutoResizeViewHolder_ViewBinding extends AGiphyViewHolder_ViewBinding {
    private GiphyAutoResizeViewHolder target;

    public GiphyAutoResizeViewHolder_ViewBinding(GiphyAutoResizeViewHolder target, View source) {
        super(target, source);

        // Keeps its own target reference, separate from the parent's, so each level checks and
        // clears only its own fields.
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        GiphyAutoResizeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;

        // The parent's fields are cleared last, and the parent runs its own already-cleared check.
        super.unbind();
    }
}
