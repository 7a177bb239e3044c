// Stand-in for sliding-layer (com.wunderlist.slidinglayer.SlidingLayer), which no registry serves: a layer
// that the app opens and closes; it slides in from below and out again, and tells a listener. No dragging.
package com.wunderlist.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SlidingLayer extends FrameLayout {
    private static final long SLIDE_MILLIS = 250L;

    /** Told when the layer starts and ends opening and closing. */
    public interface OnInteractListener {
        void onOpen();

        /**
         * This stub has no preview state, so it never calls this or onPreviewShowed, unlike the
         * library's preview mode.
         */
        void onShowPreview();

        void onClose();

        void onOpened();

        void onPreviewShowed();

        void onClosed();
    }

    private OnInteractListener listener;
    private boolean opened;
    private boolean slidingEnabled = true;

    public SlidingLayer(@NonNull Context context) {
        this(context, null);
    }

    public SlidingLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A layer starts closed.
        setVisibility(INVISIBLE);
    }

    public void setOnInteractListener(@Nullable OnInteractListener listener) {
        this.listener = listener;
    }

    public boolean isSlidingEnabled() {
        return slidingEnabled;
    }

    /**
     * Only stored and read back by isSlidingEnabled; this stub has no touch sliding for it to
     * switch, unlike the library, where it turns the user's dragging of the layer on or off.
     */
    public void setSlidingEnabled(boolean slidingEnabled) {
        this.slidingEnabled = slidingEnabled;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isClosed() {
        return !opened;
    }

    public void openLayer(boolean smoothAnimation) {
        if (opened) {
            return;
        }
        opened = true;
        if (listener != null) {
            listener.onOpen();
        }
        setVisibility(VISIBLE);
        animate().cancel();
        if (smoothAnimation && getHeight() > 0) {
            setTranslationY(getHeight());
            animate().translationY(0f).setDuration(SLIDE_MILLIS).withEndAction(this::reportOpened).start();
        } else {
            setTranslationY(0f);
            reportOpened();
        }
    }

    public void closeLayer(boolean smoothAnimation) {
        if (!opened) {
            return;
        }
        opened = false;
        if (listener != null) {
            listener.onClose();
        }
        animate().cancel();
        if (smoothAnimation && getHeight() > 0) {
            animate().translationY(getHeight()).setDuration(SLIDE_MILLIS).withEndAction(this::reportClosed).start();
        } else {
            reportClosed();
        }
    }

    private void reportOpened() {
        if (opened && listener != null) {
            listener.onOpened();
        }
    }

    private void reportClosed() {
        if (opened) {
            return;
        }
        setVisibility(INVISIBLE);
        setTranslationY(0f);
        if (listener != null) {
            listener.onClosed();
        }
    }
}
