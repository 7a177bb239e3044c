/*
 * Looks up the holder's gif view by id when constructed and assigns it to the public field, then
 * nulls that field again on unbind.
 */
package cool.f3.ui.common.recycler.giphy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

import pl.droidsonroids.gif.GifImageView;

public class AGiphyViewHolder_ViewBinding implements Unbinder {
    private AGiphyViewHolder target;

    public AGiphyViewHolder_ViewBinding(AGiphyViewHolder target, View source) {
        this.target = target;

        target.gifView = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'gifView'", GifImageView.class);
    }

    @Override
    public void unbind() {
        AGiphyViewHolder target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gifView = null;
    }
}
