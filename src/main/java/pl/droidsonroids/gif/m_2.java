/*
 * Main-looper handler that holds its GifDrawable weakly, so a queued message does not keep the
 * drawable alive. A message with what == -1 requests a redraw. Any other value is passed to every
 * registered AnimationListener as the completed loop number.
 */
package pl.droidsonroids.gif;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Main thread handler holding only a weak reference to its {@link GifDrawable}
 */
class m_2 extends Handler {
  private final WeakReference<GifDrawable> a;

  m_2(final GifDrawable drawable) {
    super(Looper.getMainLooper());
    this.a = new WeakReference<>(drawable);
  }

  @Override
  public void handleMessage(@NonNull final Message msg) {
    final GifDrawable drawable = this.a.get();
    // The drawable was already collected, so the message is dropped.
    if (drawable == null) {
      return;
    }
    if (msg.what == -1) {
      drawable.invalidateSelf();
    } else {
      for (final AnimationListener listener : drawable.mListeners) {
        listener.onAnimationCompleted(msg.what);
      }
    }
  }
}
