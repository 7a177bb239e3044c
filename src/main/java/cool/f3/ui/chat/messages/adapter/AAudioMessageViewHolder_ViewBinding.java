/*
 * Wires the audio holder by finding each required view by id and assigning it to the holder's
 * fields, then attaches a debounced click listener on the play/pause view that calls
 * onPlayPauseClick. unbind reverses this, clearing the fields and the listener before the parent
 * binding clears the date views.
 */
package cool.f3.ui.chat.messages.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public class AAudioMessageViewHolder_ViewBinding extends AMessageViewHolder_ViewBinding {
    private AAudioMessageViewHolder target;

    /**
     * Kept so unbind can remove the click listener from the play/pause view.
     */
    private View view7f0a0118;

    public AAudioMessageViewHolder_ViewBinding(final AAudioMessageViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.playBtn = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'playBtn'", ImageView.class);
        target.pauseBtn = Utils.findRequiredViewAsType(source, R.id.btn_pause, "field 'pauseBtn'", ImageView.class);
        target.countdownTimer = Utils.findRequiredViewAsType(source, R.id.text_countdown_timer, "field 'countdownTimer'", TextView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_play_pause, "method 'onPlayPauseClick'");
        view7f0a0118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayPauseClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call fails with
        // IllegalStateException instead of clearing twice.
        AAudioMessageViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.playBtn = null;
        target.pauseBtn = null;
        target.countdownTimer = null;
        target.seekbar = null;

        view7f0a0118.setOnClickListener(null);
        view7f0a0118 = null;

        super.unbind();
    }
}
