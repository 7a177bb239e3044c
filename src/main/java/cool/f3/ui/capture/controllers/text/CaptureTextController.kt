/*
 * Drives the caption editor of the capture screen: an EditText whose typeface, size, alignment,
 * colour and style (plain, glow or background) the user changes, and whose result is committed as
 * a TextItem drawable on an InteractiveDrawableLayout. showFor is called first: it stores the
 * target layout, focuses the editor and fills it from an existing layer or resets it. Button,
 * checkbox, palette, pinch and keyboard callbacks then update the editor in place, with the style,
 * alignment and font position kept in fields. When the editor loses focus, commitTextLayer copies
 * text, spans and styling into the layer, and the owner is told through TextCallbacks.
 */
package cool.f3.ui.capture.controllers.text

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.CompoundButton
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.app.ui.capture.BaseCaptureFragment
import cool.app.ui.capture.controllers.VisibilityControl
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.common.KeyboardHeightProvider
import cool.f3.ui.widget.colorpalette.ColorPalette
import cool.f3.ui.widget.interactive.InteractiveDrawableLayout
import cool.app.utils.KeyboardUtils
import cool.app.utils.TextViewReflection
import app.ui.binding.CaptionEditorBinding
import textspans.ColorSpanHighlighter
import textspans.PathBackgroundSpan
import textspans.RoundedLineHighlighter
import textspans.TextColorSpan
import ui.text.TextWatcherAdapter
import textitems.TextItem
import io.github.inflationx.calligraphy3.CalligraphyUtils
import io.github.inflationx.calligraphy3.TypefaceUtils
import kotlin.math.max
import kotlin.math.min

/**
 * Implements the palette, focus, scale-gesture and keyboard-height listeners itself, so one
 * instance is wired to all of them in init; VisibilityControl is met by toggling the binding root.
 */
class CaptureTextController(
        private val captureFragment: BaseFragment,
        private val binding: CaptionEditorBinding,
        private val callbacks: TextCallbacks,
        private val selectedTypefaceId: Preference<Int>
) : ColorPalette.ColorChangedListener,
        View.OnFocusChangeListener,
        ScaleGestureDetector.OnScaleGestureListener,
        KeyboardHeightProvider.KeyboardHeightListener,
        VisibilityControl {
    /**
     * Layout the committed layer is added to or removed from; null until showFor runs, and
     * commitTextLayer does nothing while it is null.
     */
    private var currentLayout: InteractiveDrawableLayout? = null

    /**
     * Owner hooks: getCurrentLayer returns the layer being edited, or null for a new caption;
     * onEditingFinished is called right after each commit on focus loss.
     */
    interface TextCallbacks {
        fun getCurrentLayer(): TextItem?
        fun onEditingFinished()
    }

    /**
     * Current alignment; read by commitTextLayer and by the icon and gravity updaters, and changed
     * only through applyAlignment.
     */
    private var alignment = Layout.Alignment.ALIGN_CENTER
    /**
     * Pixel sizes; min and max clamp pinch resizing in onScale. defaultTextSize must stay declared
     * before fontStyles, which reads it during construction.
     */
    private val minTextSize = captureFragment.resources.getDimensionPixelSize(R.dimen.capture_edit_text_min_text_size).toFloat()
    private val defaultTextSize = captureFragment.resources.getDimensionPixelSize(R.dimen.capture_edit_text_default_text_size).toFloat()
    private val maxTextSize = captureFragment.resources.getDimensionPixelSize(R.dimen.capture_edit_text_max_text_size).toFloat()
    /**
     * Blur radius of the glow shadow, used both by applyMode and by onColorChanged.
     */
    private val glowBlurRadius = captureFragment.resources.getDimensionPixelSize(R.dimen.capture_edit_text_glow_blur_radius).toFloat()
    /**
     * Colours for which contrastColor picks black text in background mode; any other colour gets
     * white text.
     */
    private val textColorRelations = captureFragment.resources.getIntArray(R.array.text_color_relations)
    /**
     * Active style; applyMode reads it to find the colour to carry over before replacing it.
     */
    private var mode = TextStyle.TEXT


    /**
     * Position in fontIndices rather than a font id; nextFont keeps it within 0 until
     * fontIndices.size.
     */
    private var fontIndex: Int = 0

    /**
     * Built eagerly at construction: each entry loads its typeface from assets, so the controller
     * must be created while the fragment has a context, or an IllegalStateException is thrown.
     * Keys match fontIndices; only the Typer entry has its own default size.
     */
    private val fontStyles = mapOf(
            0 to FontStyle(0, R.string.font_name_regular, TypefaceUtils.load(captureFragment.context?.assets
                    ?: throw IllegalStateException("Context is null"), "fonts/Proxima-Nova-Bold.otf"), defaultTextSize),
            1 to FontStyle(1, R.string.font_name_chalk, TypefaceUtils.load(captureFragment.context?.assets
                    ?: throw IllegalStateException("Context is null"), "fonts/Chalk.ttf"), defaultTextSize),
            2 to FontStyle(2, R.string.font_name_typer, TypefaceUtils.load(captureFragment.context?.assets
                    ?: throw IllegalStateException("Context is null"), "fonts/Typer.ttf"), captureFragment.resources.getDimensionPixelSize(R.dimen.capture_edit_text_typer_default_text_size).toFloat()),
            3 to FontStyle(3, R.string.font_name_script, TypefaceUtils.load(captureFragment.context?.assets
                    ?: throw IllegalStateException("Context is null"), "fonts/Script.ttf"), defaultTextSize),
            4 to FontStyle(4, R.string.font_name_crayon, TypefaceUtils.load(captureFragment.context?.assets
                    ?: throw IllegalStateException("Context is null"), "fonts/Crayon.ttf"), defaultTextSize),
            5 to FontStyle(5, R.string.font_name_round, TypefaceUtils.load(captureFragment.context?.assets
                    ?: throw IllegalStateException("Context is null"), "fonts/Round.ttf"), defaultTextSize),
            6 to FontStyle(6, R.string.font_name_stone, TypefaceUtils.load(captureFragment.context?.assets
                    ?: throw IllegalStateException("Context is null"), "fonts/Stone.ttf"), defaultTextSize),
            7 to FontStyle(7, R.string.font_name_times, TypefaceUtils.load(captureFragment.context?.assets
                    ?: throw IllegalStateException("Context is null"), "fonts/Times.ttf"), defaultTextSize)
    )

    /**
     * Glow and background span helpers for the edit text; applyMode enables at most one of them
     * and keeps both on the same colour.
     */
    private val glowHelper: ColorSpanHighlighter
    private val backgroundHelper: RoundedLineHighlighter

    /**
     * Refreshes the background highlight after every edit so the rounded line shapes follow the
     * new text.
     */
    private val textWatcher: TextWatcher

    init {
        // Routes pinch gestures on the scaling frame to onScale.
        binding.textScalingFrameLayout.listener = this

        glowHelper = ColorSpanHighlighter(binding.editCaptionText)
        backgroundHelper = RoundedLineHighlighter(binding.editCaptionText)
        textWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    backgroundHelper.updateHighlight()
                }
            }
        }
        binding.editCaptionText.addTextChangedListener(textWatcher)
        binding.editCaptionText.onFocusChangeListener = this
        binding.colorPalette.colorChangedListener = this

        TextViewReflection.setShadowRadius(binding.editCaptionText, binding.editCaptionText.resources.getDimensionPixelSize(R.dimen.padding_24dp).toFloat())

        binding.checkboxTextBackground.setOnCheckedChangeListener { b, c -> onBackgroundToggled(b, c) }
        binding.checkboxTextGlow.setOnCheckedChangeListener { b, c -> onGlowToggled(b, c) }
        binding.btnTextAlignment.setOnClickListener { onAlignmentClicked(it) }
        binding.btnTypeface.setOnClickListener { onFontClicked(it) }
        binding.btnDone.setOnClickListener { onDoneButtonClick(it) }

        // Restores the saved font: since fontIndices holds 0 to 7, the found id is also its index;
        // an id not in the list falls back to 0. updateFontPreview then applies the typeface.
        fontIndex = fontIndices.find { it == selectedTypefaceId.get() } ?: 0
        updateFontPreview()
    }

    /**
     * Switches style while carrying the active colour over, read from the style being left: the
     * glow or background helper colour, or the plain text colour. Leaving background mode with red
     * gives red plain text, or a red glow when entering glow mode. Glow shows white text with a
     * blurred shadow, background uses contrastColor for the text, plain uses the colour itself.
     */
    private fun applyMode(nextMode: TextStyle) {
        val prevMode = mode
        val shadowColor = when (prevMode) {
            TextStyle.TEXT_GLOW -> glowHelper.color
            TextStyle.TEXT_BACKGROUND -> backgroundHelper.color
            TextStyle.TEXT -> binding.editCaptionText.currentTextColor
        }
        when (nextMode) {
            TextStyle.TEXT_GLOW -> {
                binding.editCaptionText.setShadowLayer(glowBlurRadius, 0f, 0f, shadowColor)
            }
            TextStyle.TEXT_BACKGROUND,
            TextStyle.TEXT -> {
                // Non-glow styles get a zero-radius shadow in the carried colour so no glow stays
                // visible.
                binding.editCaptionText.setShadowLayer(0f, 0f, 0f, shadowColor)
                TextViewReflection.setShadowRadius(binding.editCaptionText, binding.editCaptionText.resources.getDimensionPixelSize(R.dimen.padding_24dp).toFloat())
            }
        }
        // Syncs the checkboxes so only the one for the new mode is checked.
        binding.checkboxTextGlow.setChecked(nextMode == TextStyle.TEXT_GLOW, false)
        binding.checkboxTextBackground.setChecked(nextMode == TextStyle.TEXT_BACKGROUND, false)
        when (nextMode) {
            TextStyle.TEXT_GLOW -> {
                binding.editCaptionText.setTextColor(Color.WHITE)
                glowHelper.color = shadowColor
                glowHelper.setHighlightEnabled(true)

                // The inactive helper also gets the carried colour, so both stay equal for the
                // next switch.
                backgroundHelper.color = shadowColor
                backgroundHelper.setHighlightEnabled(false)
            }
            TextStyle.TEXT_BACKGROUND -> {
                binding.editCaptionText.setTextColor(contrastColor(shadowColor))
                backgroundHelper.color = shadowColor
                backgroundHelper.setHighlightEnabled(true)

                glowHelper.color = shadowColor
                glowHelper.setHighlightEnabled(false)
            }
            TextStyle.TEXT -> {
                binding.editCaptionText.setTextColor(shadowColor)
                glowHelper.setHighlightEnabled(false)
                backgroundHelper.setHighlightEnabled(false)
            }
        }

        // Stored last so the colour lookup above sees the style being left.
        mode = nextMode
    }

    /**
     * Picks readable text for background mode: a colour listed in textColorRelations gets black
     * text, every other colour gets white.
     */
    private fun contrastColor(background: Int): Int = if (textColorRelations.contains(background)) {
        Color.BLACK
    } else {
        Color.WHITE
    }

    /**
     * Writes the editor into the layout. Blank or null text removes the current layer if the
     * layout knows it (getDrawableId gives -1 otherwise) and adds nothing. Otherwise the current
     * layer is reused, or a new TextItem as wide as the editor's content area is created and
     * added.
     */
    private fun commitTextLayer() {
        currentLayout?.let { il ->
            with(binding.editCaptionText) {
                if (text.isNullOrBlank()) {
                    val layer = callbacks.getCurrentLayer()
                    if (layer != null) {
                        val drawableId = il.getDrawableId(layer)
                        if (drawableId != -1) {
                            il.removeDrawableById(drawableId)
                        }
                    }
                    return
                }
                val textLayer = callbacks.getCurrentLayer() ?: run {
                    TextItem(captureFragment.resources, width - paddingRight - paddingLeft).also {
                        il.addDrawable(it)
                    }
                }

                // Rebuilds the text from its plain string and copies only the span types listed in
                // BaseCaptureFragment.spanClasses, keeping each span's start, end and flags; the
                // span instances are the same ones the editor holds.
                val spannable = SpannableStringBuilder(text.toString()).apply {
                    BaseCaptureFragment.spanClasses.forEach { spanClass ->
                        val spans = text.getSpans(0, text.length, spanClass)
                        spans?.forEach { span ->
                            setSpan(span, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span))
                        }
                    }
                }

                textLayer.apply {
                    this.text = spannable
                    setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)

                    alignment = this@CaptureTextController.alignment
                    color = currentTextColor
                    textSize = this@with.textSize
                    // Offset grows with size: 40px text gets a 12px by 4.8px offset.
                    setShadowOffset(textSize * 0.3f, textSize * 0.12f)
                    typeface = this@with.typeface
                    // Only glow mode keeps a shadow on the layer; background and plain styles
                    // clear it.
                    if (mode == TextStyle.TEXT_GLOW) {
                        setShadow(
                                radius = shadowRadius,
                                dx = 0f,
                                dy = 0f,
                                color = shadowColor
                        )
                    } else {
                        clearShadow()
                    }
                }
                // Recentres the layer on every commit, from its intrinsic size after the new text
                // and style were applied.
                centerDrawable(il, textLayer)
            }
        }
    }

    /**
     * Fills the editor from a layer, or resets it for a new caption when layer is null.
     */
    private fun restoreFromLayer(layer: TextItem?) {
        with(binding) {
            if (layer != null) {
                val color = layer.color
                applyAlignment(layer.alignment)
                editCaptionText.setTextColor(color)
                val text = layer.text
                // Clearing then appending puts the layer's spanned text into the editor; the text
                // watcher refreshes the background highlight on this change.
                editCaptionText.setText(null)
                editCaptionText.append(text)
                editCaptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, layer.textSize)

                val typeface = layer.typeface
                editCaptionText.typeface = typeface
                // Finds the font whose loaded typeface equals the layer's, using i as the key
                // since keys run 0 to 7; with no match fontIndex keeps its previous value.
                for (i in 0 until fontStyles.size) {
                    val font = fontStyles[i]
                    if (typeface == font?.typeface) {
                        fontIndex = i
                        break
                    }
                }

                // updateFontPreview can also reset the text size, when it equals the default size
                // of the font before fontIndex.
                updateFontPreview()
                var backgroundColor: Int? = null
                var glowColor: Int? = null
                // Style is recovered from spans: any PathBackgroundSpan means background mode,
                // with the last span's colour winning; TextColorSpan is searched only when no
                // background was found, and means glow.
                if (text != null) {
                    val backgrounds = text.getSpans(0, text.length, PathBackgroundSpan::class.java)
                    if (backgrounds != null && backgrounds.isNotEmpty()) {
                        backgrounds.forEach {
                            backgroundColor = it.color
                        }
                    }
                    if (backgroundColor == null) {
                        val glows = text.getSpans(0, text.length, TextColorSpan::class.java)
                        if (glows != null && glows.isNotEmpty()) {
                            glows.forEach {
                                glowColor = it.color
                            }
                        }
                    }
                }
                // Both helpers and the text colour are set before applyMode because applyMode
                // reads the colour of whatever mode is still stored, so the recovered colour is
                // carried over whichever mode was active before. With no styling spans the layer's
                // own colour is used.
                backgroundHelper.color = backgroundColor ?: glowColor ?: Color.TRANSPARENT
                glowHelper.color = backgroundColor ?: glowColor ?: Color.TRANSPARENT
                editCaptionText.setTextColor(backgroundColor ?: glowColor ?: color)
                applyMode(
                        nextMode = when {
                            backgroundColor != null -> TextStyle.TEXT_BACKGROUND
                            glowColor != null -> TextStyle.TEXT_GLOW
                            else -> TextStyle.TEXT
                        }
                )
                val wantedColor = backgroundColor ?: glowColor ?: color
                // Palette selection follows the style colour, not the text colour: white text on a
                // red background selects red.
                colorPalette.setSelected(colorPalette.indexOfColor(wantedColor))
            } else {
                // New caption: centre alignment, plain style, first palette entry and the current
                // font's default size.
                btnTextAlignment.setImageResource(R.drawable.ic_text_align_center)
                applyAlignment(Layout.Alignment.ALIGN_CENTER)
                editCaptionText.text = null
                applyMode(nextMode = TextStyle.TEXT)
                colorPalette.setSelected(0)
                fontStyles[fontIndices[fontIndex]]?.let {
                    editCaptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.defaultTextSize)
                    updateAlignIcon()
                }
            }
        }
    }

    private fun onBackgroundToggled(view: CompoundButton, isChecked: Boolean) {
        applyBackgroundMode(isChecked)
    }

    private fun onGlowToggled(view: CompoundButton, isChecked: Boolean) {
        applyGlowMode(isChecked)
    }

    private fun onAlignmentClicked(view: View) {
        cycleAlignment()
    }

    private fun onFontClicked(view: View) {
        nextFont()
    }

    private fun onDoneButtonClick(view: View) {
        onDoneClicked()
    }

    /**
     * Only hides the keyboard; committing happens in onFocusChange when the editor loses focus.
     */
    private fun onDoneClicked() {
        hideKeyboard()
    }

    /**
     * Cycles centre, then start, then end, then back to centre; any other value restarts at
     * centre.
     */
    private fun cycleAlignment() = with(binding) {
        val nextAlignment = when (alignment) {
            Layout.Alignment.ALIGN_CENTER -> Layout.Alignment.ALIGN_NORMAL
            Layout.Alignment.ALIGN_NORMAL -> Layout.Alignment.ALIGN_OPPOSITE
            Layout.Alignment.ALIGN_OPPOSITE -> Layout.Alignment.ALIGN_CENTER
            else -> Layout.Alignment.ALIGN_CENTER
        }
        applyAlignment(nextAlignment)
    }

    private fun applyBackgroundMode(enabled: Boolean) {
        if (enabled) {
            applyMode(nextMode = TextStyle.TEXT_BACKGROUND)
        } else {
            applyMode(nextMode = TextStyle.TEXT)
        }
    }

    private fun applyGlowMode(enabled: Boolean) {
        if (enabled) {
            applyMode(nextMode = TextStyle.TEXT_GLOW)
        } else {
            applyMode(nextMode = TextStyle.TEXT)
        }
    }

    /**
     * Advances to the next font, wrapping from the last to the first, and saves its id to the
     * preference init reads.
     */
    private fun nextFont() = with(binding) {
        fontIndex++
        if (fontIndex >= fontIndices.size) {
            fontIndex = 0
        }

        selectedTypefaceId.set(fontIndices[fontIndex])
        updateFontPreview()

        // A font change alters line shapes, so the background highlight is redrawn.
        backgroundHelper.updateHighlight()
    }

    /**
     * Centres the drawable in the layout by intrinsic size: a 600 by 200 drawable in a 1080 by
     * 1920 layout gets bounds 240, 860, 840, 1060.
     */
    private fun centerDrawable(scaleDrawableLayout: InteractiveDrawableLayout, drawable: Drawable) {
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        val left = scaleDrawableLayout.width / 2 - drawableWidth / 2
        val top = scaleDrawableLayout.height / 2 - drawableHeight / 2
        val right = left + drawableWidth
        val bottom = top + drawableHeight

        drawable.setBounds(left, top, right, bottom)
    }

    /**
     * Button icon mirrors the alignment; centre and any other value use the centre icon.
     */
    private fun updateAlignIcon() = with(binding.btnTextAlignment) {
        when (alignment) {
            Layout.Alignment.ALIGN_NORMAL -> setImageResource(R.drawable.ic_text_align_left)
            Layout.Alignment.ALIGN_OPPOSITE -> setImageResource(R.drawable.ic_text_align_right)
            else -> setImageResource(R.drawable.ic_text_align_center)
        }
    }

    /**
     * Editor gravity mirrors the alignment: start or end with vertical centring, or full centring.
     * The highlight is redrawn because line positions move.
     */
    private fun updateAlignGravity() = with(binding.editCaptionText) {
        when (alignment) {
            Layout.Alignment.ALIGN_NORMAL -> gravity = Gravity.START or Gravity.CENTER_VERTICAL
            Layout.Alignment.ALIGN_OPPOSITE -> gravity = Gravity.END or Gravity.CENTER_VERTICAL
            else -> gravity = Gravity.CENTER
        }
        backgroundHelper.updateHighlight()
    }

    /**
     * Applies the font at fontIndex and shows its name. prevFont is the entry just before it, with
     * index 0 wrapping to the last font, which is the font nextFont came from.
     */
    private fun updateFontPreview() = with(binding) {
        val prevFont = if (fontIndex - 1 < 0) fontStyles[fontIndices.last()] else fontStyles[fontIndices[fontIndex - 1]]
        fontStyles[fontIndices[fontIndex]]?.let { font ->
            btnTypeface.setText(font.nameResId)
            CalligraphyUtils.applyFontToTextView(editCaptionText, font.typeface)
            // Only switch to the new font's default size while the text still has the previous font's default size
            if (prevFont != null &&
                    prevFont.defaultTextSize == editCaptionText.textSize) {
                editCaptionText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        font.defaultTextSize)
            }
        }
    }

    /**
     * Single entry point for alignment changes, so the field, the button icon and the editor
     * gravity stay in step.
     */
    private fun applyAlignment(value: Layout.Alignment) {
        alignment = value
        updateAlignIcon()
        updateAlignGravity()
    }

    /**
     * Lifts the font controls by the keyboard height and hands the editor the space to avoid. With
     * height 800, includeKeyboard true and 150px tall controls the text inset is 950; with
     * includeKeyboard false it is 150.
     */
    override fun onKeyboardHeightChanged(height: Int, includeKeyboard: Boolean) = with(binding) {
        containerFontsControls.translationY = -height.toFloat()
        val textHeight = if (includeKeyboard) height else 0
        editCaptionText.onInsetsChanged(height, textHeight + containerFontsControls.height, containerTopControls.bottom)
    }

    /**
     * Palette pick: recolours the editor for the current mode and stores the colour in both
     * helpers so later mode switches carry it over.
     */
    override fun onColorChanged(color: Int) = with(binding.editCaptionText) {
        when (mode) {
            TextStyle.TEXT_GLOW -> {
                setTextColor(Color.WHITE)
                setShadowLayer(glowBlurRadius, 0f, 0f, color)
            }
            TextStyle.TEXT_BACKGROUND -> {
                setTextColor(contrastColor(color))
            }
            TextStyle.TEXT -> {
                setTextColor(color)
            }
        }
        glowHelper.color = color
        backgroundHelper.color = color
        backgroundHelper.updateHighlight()
    }

    /**
     * Hidden means GONE, so the editor takes no layout space.
     */
    override var isVisible: Boolean
        get() {
            return binding.root.visibility == View.VISIBLE
        }
        set(value) {
            binding.root.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun hideKeyboard() = with(binding.editCaptionText) { KeyboardUtils.hideKeyboard(context, this) }

    /**
     * Gaining focus opens the keyboard; losing it commits the layer before notifying the owner, so
     * the owner sees the updated layer.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            KeyboardUtils.showKeyboard(binding.editCaptionText)
        } else {
            commitTextLayer()
            callbacks.onEditingFinished()
        }
    }

    /**
     * Multiplies the current size by the gesture factor and clamps it: 60px at factor 1.5 becomes
     * 90px unless that passes maxTextSize. The highlight is redrawn for the new size.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor
        val scaledTextSize = binding.editCaptionText.textSize * scaleFactor
        val newTextSize = max(minTextSize, min(maxTextSize, scaledTextSize))

        with(binding) {
            editCaptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)
            backgroundHelper.updateHighlight()
        }
        return true
    }

    /**
     * Returning true makes the detector keep delivering onScale for this gesture.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {}

    /**
     * Entry point for editing: the layout is stored before focus changes so a later commit has
     * somewhere to write; then the editor is focused, the keyboard shown and the editor filled
     * from layer or reset.
     */
    fun showFor(currentLayout: InteractiveDrawableLayout, layer: TextItem?) {
        this.currentLayout = currentLayout
        with(binding) {
            editCaptionText.requestFocus()
            KeyboardUtils.showKeyboard(editCaptionText)
        }
        restoreFromLayer(layer)
    }

    /**
     * One font choice: name string resource, loaded typeface and the text size used when switching
     * to it.
     */
    class FontStyle(
            private val fontId: Int,
            val nameResId: Int,
            val typeface: Typeface,
            val defaultTextSize: Float
    )

    companion object {
        /**
         * Cycle order of fonts; each value is both a fontStyles key and the id stored in
         * selectedTypefaceId.
         */
        private val fontIndices = listOf(0, 1, 2, 3, 4, 5, 6, 7)
    }
}
