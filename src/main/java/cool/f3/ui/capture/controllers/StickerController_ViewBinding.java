/*
 * Fills a sticker controller's public view fields from an inflated layout and clears them again on
 * unbind. The constructor assigns five views: the sticker overlay, search bar, sticker list, the
 * no-GIF message and the GIF container. unbind nulls the same five fields so the controller stops
 * holding the view tree. No listeners are installed, so unbinding only resets fields.
 */
package cool.f3.ui.capture.controllers;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.AnswerViewGroup;
import cool.f3.ui.widget.SearchBar;

public final class StickerController_ViewBinding implements Unbinder {
  private StickerController target;

  /**
   * Every lookup is required, so a layout missing any of these ids throws here and leaves the
   * target partly filled.
   */
  public StickerController_ViewBinding(StickerController target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, so a layout id bound to a different
    // widget type fails here rather than at first use.
    target.stickerOverlay = Utils.findRequiredViewAsType(source, R.id.sticker_overlay, "field 'stickerOverlay'", AnswerViewGroup.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_stickers, "field 'recyclerView'", RecyclerView.class);
    target.noGifFoundText = Utils.findRequiredView(source, R.id.text_no_gif_found, "field 'noGifFoundText'");
    target.gifContainer = Utils.findRequiredViewAsType(source, R.id.container_gif, "field 'gifContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, so a repeated call hits the guard, while
    // the old target's fields are still reset below.
    StickerController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickerOverlay = null;
    target.searchBar = null;
    target.recyclerView = null;
    target.noGifFoundText = null;
    target.gifContainer = null;
  }
}
