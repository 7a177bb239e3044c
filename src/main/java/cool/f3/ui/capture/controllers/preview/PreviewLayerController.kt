/*
 * Base for a preview overlay controller that owns an InteractiveDrawableLayout: it shows or hides
 * the layout, places drawables on it, and reads its content back as a bitmap or as joined text.
 * Every DrawableListener callback is a no-op here, so subclasses override only what they need
 * besides the three abstract layout events. PreviewActionListener adds preview lifecycle callbacks
 * for a host and gives two drawable callbacks empty defaults.
 */
package cool.f3.ui.capture.controllers.preview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.drawToBitmap
import cool.f3.ui.widget.interactive.InteractiveDrawableLayout
import pl.droidsonroids.gif.GifDrawable
import textitems.TextItem

abstract class PreviewLayerController : InteractiveDrawableLayout.DrawableListener {

    abstract val layout: InteractiveDrawableLayout

    abstract fun onLayoutReset()
    abstract fun onLayoutCleared()
    abstract fun onLayoutUpdated()

    override fun onDrawableActivated(id: Int, drawable: Drawable?) {
        // do nothing
    }

    override fun onDrawableTouched(id: Int, drawable: Drawable?) {
        // do nothing
    }

    override fun onDrawableTapped(id: Int, drawable: Drawable?) {
        // do nothing
    }

    override fun onDrawableScaled(id: Int, drawable: Drawable, scale: Float) {
        // do nothing
    }

    override fun onDrawableRemoved(id: Int, drawable: Drawable, animate: Boolean) {
        // do nothing
    }

    override fun onDragged() {
        // do nothing
    }

    override fun onCancel() {
        // do nothing
    }

    fun getDrawableLayout(): InteractiveDrawableLayout? = layout

    fun show() {
        layout.visibility = View.VISIBLE
    }

    fun hide() {
        layout.visibility = View.GONE
    }

    /**
     * Centering uses the layout's current size, so before layout both are 0 and the drawable gets
     * negative offsets. Example: layout 1080x1920 and a drawable 200 wide, 100 high give bounds
     * 440, 910, 640, 1010.
     */
    fun addDrawable(drawable: Drawable, centered: Boolean) {
        layout.addDrawable(drawable)
        if (centered) {
            val drawHeight = drawable.intrinsicWidth
            val drawWidth = drawable.intrinsicHeight

            val centerX = layout.width / 2 - drawHeight / 2
            val centerY = layout.height / 2 - drawWidth / 2

            drawable.setBounds(centerX, centerY, centerX + drawHeight, centerY + drawWidth)
        }
    }

    open fun clearLayout() {
        layout.clearDrawables()
    }

    /**
     * Returns null when hasDrawable(true) is false. GIF drawables are hidden during the capture
     * and shown again afterwards, so the bitmap holds only the other drawables; drawToBitmap needs
     * the layout to be laid out.
     */
    open fun getLayoutBitmap(): Bitmap? {
        if (!layout.hasDrawable(true)) return null

        val drawables = layout.drawables
            .map { it.drawable }
            .filterIsInstance<GifDrawable>()

        drawables.forEach { it.setVisible(false, false) }
        val result = layout.drawToBitmap(Bitmap.Config.ARGB_8888)
        drawables.forEach { it.setVisible(true, false) }

        return result
    }

    fun isLayoutReady(): Boolean {
        return layout.hasGifDrawable()
    }

    fun setLayoutEnabled(enabled: Boolean): Boolean {
        return layout.hasDrawable(enabled)
    }

    /**
     * Null when hasDrawable(true) is false; otherwise the text of each TextItem joined by spaces,
     * skipping null text, so "Hi" and "there" give "Hi there" and no TextItem gives an empty
     * string.
     */
    fun getText(): String? {
        return if (!layout.hasDrawable(true))
            null
        else
            layout
                .drawables
                .map { it.drawable }
                .filterIsInstance<TextItem>()
                .mapNotNull { it.text?.toString() }
                .joinToString(separator = " ")
    }

    interface PreviewActionListener : InteractiveDrawableLayout.DrawableListener {
        fun onPreviewStarted()
        fun onPreviewStopped()
        fun onPreviewReset()
        fun onPreviewCleared()
        fun onPreviewChanged()

        override fun onDrawableActivated(id: Int, drawable: Drawable?) {
            // do nothing
        }

        override fun onDrawableScaled(id: Int, drawable: Drawable, scale: Float) {
            // do nothing
        }
    }

}
