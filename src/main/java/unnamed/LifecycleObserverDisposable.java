package unnamed;

import androidx.compose.runtime.c0_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.w_2;

/**
 * Disposing passes the same observer given at construction to lifecycle.d.
 */
public final class LifecycleObserverDisposable implements c0_2 {
   public final q_2 lifecycle;
   public final w_2 observer;

   public LifecycleObserverDisposable(q_2 lifecycle, w_2 observer) {
      this.lifecycle = lifecycle;
      this.observer = observer;
   }

   @Override
   public final void dispose() {
      this.lifecycle.d(this.observer);
   }
}
