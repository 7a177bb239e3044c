/*
 * Routes taps on the open-store button to the fragment's onUpdateClick through a debouncing
 * listener; no view fields are stored in the fragment. unbind detaches the listener and throws if
 * it is called twice.
 */
package cool.f3.ui.update;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class UpdateRequiredFragment_ViewBinding implements Unbinder {
  private UpdateRequiredFragment target;

  private View openPlayStoreView;

  public UpdateRequiredFragment_ViewBinding(final UpdateRequiredFragment target, View source) {
    this.target = target;

    View view;
    // Only the click is bound, so the description names just the method; the view must still exist
    // or this throws.
    view = Utils.findRequiredView(source, R.id.btn_open_play_store, "method 'onUpdateClick'");
    openPlayStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching matters because the listener holds the fragment it was created with, independent
    // of this.target.
    openPlayStoreView.setOnClickListener(null);
    openPlayStoreView = null;
  }
}
