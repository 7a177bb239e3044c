/*
 * Looks up the required share bar in the source view and stores it on the proxy when constructed.
 * Unbind clears it, and a second unbind throws.
 */
package cool.f3.ui.main

import android.view.View

import butterknife.Unbinder
import butterknife.internal.Utils

import cool.f3.R
import cool.f3.ui.widget.sharebar.ShareBar

class `MainFragment$ShareBarViewProxy_ViewBinding`(target: MainFragment.ShareBarViewProxy, source: View) : Unbinder {

  private var target: MainFragment.ShareBarViewProxy? = target

  init {
    target.shareBar = Utils.findRequiredViewAsType(source, R.id.bar_popup_share, "field 'shareBar'", ShareBar::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

    // The reference is cleared before the field, so a repeated unbind fails the null check above.
    this.target = null

    target.shareBar = null
  }
}
