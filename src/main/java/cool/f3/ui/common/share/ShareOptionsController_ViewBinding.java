/*
 * The constructor looks up each id in CLICK_IDS under the source view, gives every view it finds a
 * debouncing listener that hands the tapped view to the target's onClick, and records that view in
 * clickViews. Unbind later walks that list to clear exactly those listeners and drops the target,
 * so it can run only once.
 */
package cool.f3.ui.common.share;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cool.f3.R;

/**
 * Wires ShareOptionsController's @OnClick ids to onClick. The method is @Optional, so an id that the
 * view lacks is passed over.
 */
public final class ShareOptionsController_ViewBinding implements Unbinder {
  private static final int[] CLICK_IDS = {
      R.id.btn_share_to_vkontakte,
      R.id.btn_share_to_facebook,
      R.id.btn_share_to_twitter,
      R.id.btn_share_to_instagram,
      R.id.btn_share_to_snapchat,
      R.id.btn_share_to_messenger,
      R.id.btn_share_to_whatsapp,
      R.id.btn_save_qr_code,
      R.id.btn_copy_link,
      R.id.btn_more_options,
      R.id.text_share_url
  };

  private ShareOptionsController target;

  private final List<View> clickViews = new ArrayList<>();

  public ShareOptionsController_ViewBinding(final ShareOptionsController target, View source) {
    this.target = target;

    for (int id : CLICK_IDS) {
      View view = source.findViewById(id);
      if (view == null) {
        continue;
      }
      // The view is kept so that unbind can clear its listener without looking the id up again.
      clickViews.add(view);
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
