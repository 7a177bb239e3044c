/*
 * Runs ProfileHeaderViewHolder's minimum-height update for one view; the holder schedules it
 * before the next draw when that view has no height yet.
 */
package cool.f3.ui.profile.profile.adapter;

import android.view.View;

public final class MinHeightRunnable implements Runnable {
  final View view;

  final ProfileHeaderViewHolder holder;

  @Override
  public final void run() {
    ProfileHeaderViewHolder.updateMinHeightFor(this.holder, this.view);
  }

  public MinHeightRunnable(View view, ProfileHeaderViewHolder holder) {
    this.view = view;
    this.holder = holder;
  }
}
