/*
 * Compose disposable-effect result that detaches an observer from a Lifecycle when the effect is
 * disposed.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
   public final Lifecycle lifecycle;
   public final LifecycleObserver observer;

   public LifecycleObserverDisposable(Lifecycle lifecycle, LifecycleObserver observer) {
      this.lifecycle = lifecycle;
      this.observer = observer;
   }

   @Override
   public final void dispose() {
      // Undoes a registration made elsewhere; the constructor itself never adds the observer.
      this.lifecycle.removeObserver(this.observer);
   }
}
