/*
 * Connects a drawing toolbar to whichever DrawView is current. Palette color and inner-radius
 * changes, the glow checkbox and the undo button are all forwarded to drawView. Showing the
 * overlay turns on touch drawing in the view, and hiding it turns touch drawing off. setDrawView
 * swaps in a new view and copies the toolbar's current color, stroke width and glow state onto it.
 */
package cool.app.ui.capture.controllers

import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.DrawingToolbarBinding
import com.divyanshu.draw.widget.DrawView
import cool.f3.ui.widget.Checkbox
import cool.f3.ui.widget.colorpalette.ColorPalette

class DrawingOverlayController(
		drawingOverlayBinding: DrawingToolbarBinding,
		initialDrawView: DrawView
) : ColorPalette.ColorChangedListener, ColorPalette.InnerRadiusChangedListener, VisibilityControl {

	private val overlayRoot: FrameLayout = drawingOverlayBinding.root

	private val colorPalette: ColorPalette = drawingOverlayBinding.colorPaletteDrawing
	private val glowCheckbox: Checkbox = drawingOverlayBinding.checkboxToggleGlow

	/**
	 * Mutable because setDrawView replaces it. The listeners read this field when they run, so
	 * they act on the current view, not the one passed to the constructor.
	 */
	private var drawView: DrawView = initialDrawView

	init {
		colorPalette.colorChangedListener = this
		colorPalette.innerRadiusChangedListener = this

		drawView.setTouchEnabled(false)

		drawingOverlayBinding.btnUndo.setOnClickListener {
			drawView.undo()
		}
		// A long press on undo clears the whole canvas. Returning true consumes the press, so no
		// click (single undo) follows it.
		drawingOverlayBinding.btnUndo.setOnLongClickListener {
			drawView.clearCanvas()
			true
		}
		drawingOverlayBinding.checkboxToggleGlow.setOnCheckedChangeListener { _, isChecked ->
			drawView.setGlowEnabled(isChecked)
		}

	}

	override fun onColorChanged(color: Int) {
		drawView.setColor(color)
	}

	override fun onInnerRadiusChanged(radius: Float) {
		// The palette reports a radius but the view takes a width, so the value is doubled: a
		// radius of 6 gives a stroke width of 12.
		drawView.setStrokeWidth(radius * 2)
	}

	fun clear() {
		drawView.clearCanvas()
	}

	fun getBitmap(): Bitmap? {
		return drawView.getBitmap()
	}

	fun hasDrawing(): Boolean {
		return !drawView.isEmpty()
	}

	override var isVisible: Boolean
		get() = overlayRoot.visibility == View.VISIBLE
		set(value) {
			overlayRoot.visibility = if (value) View.VISIBLE else View.GONE
			drawView.setTouchEnabled(value)
		}

	fun setDrawView(newDrawView: DrawView) {
		drawView.visibility = View.GONE
		drawView = newDrawView

		newDrawView.visibility = View.VISIBLE
		newDrawView.setStrokeWidth(colorPalette.innerRadius * 2)
		newDrawView.setGlowEnabled(glowCheckbox.isChecked)
		newDrawView.setColor(colorPalette.selectedColor)
		newDrawView.setTouchEnabled(false)
	}
}
