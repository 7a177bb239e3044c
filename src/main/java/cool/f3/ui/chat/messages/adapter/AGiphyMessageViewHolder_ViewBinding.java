/*
 * Assigns the GIF view and progress bar found by id to the holder after the parent binding has set
 * the date views. unbind nulls them before handing off to the parent and throws if it is called
 * twice.
 */
package cool.f3.ui.chat.messages.adapter;

import android.view.View;

import butterknife.internal.Utils;

import cool.f3.R;

import pl.droidsonroids.gif.GifImageView;

public class AGiphyMessageViewHolder_ViewBinding extends AMessageViewHolder_ViewBinding {
    private AGiphyMessageViewHolder target;

    public AGiphyMessageViewHolder_ViewBinding(AGiphyMessageViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.gifView = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'gifView'", GifImageView.class);
        target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    }

    @Override
    public void unbind() {
        AGiphyMessageViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gifView = null;
        target.progressBar = null;

        super.unbind();
    }
}
