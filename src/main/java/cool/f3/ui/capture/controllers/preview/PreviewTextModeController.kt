/*
 * Drives a text-mode preview: each button forwards to a listener callback, a background is shown
 * behind the drawable layout, and the button states follow what that layout holds. Backgrounds
 * come from two lists passed in through setGradientBackgrounds and setImageBackgrounds.
 * selectedIndex walks the gradient list, currentBackground holds an image picked from the
 * horizontal list, and refreshBackground turns that state into the view. Each background passed to
 * applyBackground is reported through onBackgroundSelected, and layout callbacks re-run
 * updateButtonStates so the complete button and the hint follow the layout's contents.
 */
package cool.f3.ui.capture.controllers.preview

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import background.BackgroundImageAdapter
import background.BackgroundImageViewHolder
import com.divyanshu.draw.widget.DrawView
import cool.app.R
import cool.f3.data.background.BackgroundFunctions
import cool.app.db.entities.BackgroundEntity
import cool.f3.ui.widget.interactive.InteractiveDrawableLayout
import cool.app.utils.ScreenUtils
import cool.app.utils.createGradientDrawable
import cool.app.utils.randomInt
import app.ui.binding.BackgroundImagesBinding
import app.ui.binding.TextModeBinding
import app.gradient.parseColors

/**
 * Acts as the layer controller for the interactive layout and as the listener for taps in the
 * background image list.
 */
class PreviewTextModeController(
        private val binding: TextModeBinding,
        private val backgroundImageView: ImageView,
        private val tapToTypeView: View,
        private val drawView: DrawView,
        private val interactiveLayout: InteractiveDrawableLayout,
        private val backgroundImagesBinding: BackgroundImagesBinding,
        private val listener: BackgroundListener,
        private val backgroundFunctions: BackgroundFunctions) : PreviewLayerController(), BackgroundImageViewHolder.BackgroundImageListener {
    /**
     * Width of the white border drawn around the gradient button in applyGradientStroke.
     */
    private val strokeWidth = binding.root.resources.getDimensionPixelSize(R.dimen.answer_background_border_stroke_width)
    /**
     * Index into gradientBackgrounds, or -1 once an empty or null gradient list is set. It starts
     * at 0, so the image fallback in refreshBackground is reached only after
     * setGradientBackgrounds has set it to -1.
     */
    private var selectedIndex = 0
    /**
     * Image picked from the list. While it is non-null it overrides the gradient at selectedIndex,
     * and advanceBackground clears it.
     */
    private var currentBackground: BackgroundEntity? = null
    private var gradientBackgrounds: List<BackgroundEntity>? = null
    private var imageBackgrounds: List<BackgroundEntity>? = null
    /**
     * Built lazily, but initBackgroundImagesRecycler reads it from init, so it exists once
     * construction ends.
     */
    private val adapter by lazy {
        BackgroundImageAdapter(
                LayoutInflater.from(binding.root.context),
                backgroundFunctions,
                this)
    }

    init {
        binding.apply {
            addStickerButton.setOnClickListener { onAddTextClick(it) }
            completePreviewButton.setOnClickListener { onAddDrawClick(it) }
            gradientButton.setOnClickListener { onTapToTypeClick(it) }
            imagesButton.setOnClickListener { onShowBackgroundImagesClick(it) }
            addTextButton.setOnClickListener { onAddStickerClick(it) }
            addDrawButton.setOnClickListener { onCompletePreviewClick(it) }
            discardButton.setOnClickListener { onDiscardClick(it) }
        }

        // Registers this controller for the layout's drawable callbacks, which refresh the button
        // states.
        layout.addListener(this)
        initBackgroundImagesRecycler()
    }

    private fun onAddTextClick(v: View) {
        listener.onPreviewStopped()
    }

    private fun onAddDrawClick(v: View) {
        listener.onPreviewChanged()
    }

    private fun onTapToTypeClick(v: View) {
        advanceBackground()
    }

    private fun onShowBackgroundImagesClick(v: View) {
        backgroundImagesBinding.root.isVisible = true
    }

    private fun onAddStickerClick(v: View) {
        listener.onPreviewStarted()
    }

    private fun onCompletePreviewClick(v: View) {
        listener.onPreviewReset()
    }

    private fun onDiscardClick(v: View) {
        listener.onPreviewCleared()
    }

    // A picked image wins over the gradient cycle; with no gradients the first image is used
    private fun refreshBackground() {
        val selectedBackground = currentBackground
        if (selectedBackground != null) {
            applyBackground(selectedBackground)
        } else if (selectedIndex != -1) {
            // A null gradient list applies nothing here, leaving the current background in place.
            gradientBackgrounds?.let {
                val background = it[selectedIndex]
                applyBackground(background)
                applyGradientStroke(background)
            }
        } else imageBackgrounds?.let {
            if (it.isNotEmpty()) {
                applyBackground(it.first())
                // Rebinds the list after the fallback image is applied.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun applyBackground(backgroundImage: BackgroundEntity) {
        // When an entity has both a gradient and an image, the gradient is used. If the colors do
        // not parse, nothing is drawn, but the listener below is still called.
        if (backgroundImage.linearGradient != null) {
            val linearGradient = backgroundImage.linearGradient!!
            val parsedColors = linearGradient.parseColors()
            if (parsedColors != null) {
                backgroundImageView.setImageDrawable(
                        createGradientDrawable(
                                linearGradient.angle,
                                parsedColors,
                                ScreenUtils.getScreenWidth(binding.root.context),
                                ScreenUtils.getScreenHeight(binding.root.context)
                        )
                )
                backgroundImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        } else if (backgroundImage.backgroundImage != null) {
            // Clears the old drawable before the request returned by createBackgroundRequest loads
            // into the view.
            backgroundImageView.setImageDrawable(null)
            backgroundFunctions.createBackgroundRequest(
                    backgroundImage.id, backgroundImage.backgroundImage!!).into(backgroundImageView)
        }
        listener.onBackgroundSelected(backgroundImage)
    }

    /**
     * Paints the gradient button with the current gradient at the button's own width and height,
     * so it previews the next tap's background.
     */
    private fun applyGradientStroke(backgroundImage: BackgroundEntity) {
        if (backgroundImage.linearGradient != null) {
            val linearGradient = backgroundImage.linearGradient!!
            val parsedColors = linearGradient.parseColors()
            if (parsedColors != null) {
                binding.gradientButton.apply {
                    background = createGradientDrawable(
                            linearGradient.angle,
                            parsedColors,
                            width,
                            height,
                            1
                    ).apply {
                        setStroke(strokeWidth, Color.WHITE)
                    }
                }
            }
        }
    }

    private fun refreshImageBackgrounds() {
        // A null list is treated as empty, which hides the images button.
        val backgrounds = imageBackgrounds ?: listOf()
        adapter.submitList(backgrounds)
        binding.imagesButton.isVisible = backgrounds.isNotEmpty()
        updateButtonStates()
        refreshBackground()
    }

    private fun refreshGradientBackgrounds() {
        val backgrounds = gradientBackgrounds ?: listOf()
        binding.gradientButton.isVisible = backgrounds.isNotEmpty()
        // Starts at a random gradient, for example one of 0..2 when three gradients are given. An
        // empty list gives -1, which routes refreshBackground to the image fallback.
        selectedIndex = if (backgrounds.isEmpty()) -1 else backgrounds.indices.randomInt()
        updateButtonStates()
        refreshBackground()
    }

    private fun updateButtonStates() {
        // The complete button is enabled when the layout holds a drawable or drawView.isEmpty() is
        // false.
        val enabled = layout.hasDrawable(true) || !drawView.isEmpty()
        binding.completePreviewButton.isEnabled = enabled
        // The tap-to-type hint only shows while the controls are visible and nothing can be completed yet
        tapToTypeView.isGone = enabled || !binding.root.isVisible
        if (enabled) {
            binding.completePreviewButton.alpha = 1f
        } else {
            binding.completePreviewButton.alpha = 0.3f
        }
    }

    /**
     * Horizontal list of background images with change animations turned off.
     */
    private fun initBackgroundImagesRecycler() {
        backgroundImagesBinding.backgroundImagesList.apply {
            layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }
            adapter = this@PreviewTextModeController.adapter
        }
    }

    /**
     * If an image was picked, the first tap only drops it and shows the gradient at the unchanged
     * index. Otherwise the index steps forward.
     */
    private fun advanceBackground() {
        val selectedBg = currentBackground
        currentBackground = null
        if (selectedBg == null) {
            selectedIndex = computeNextIndex()
        }
        refreshBackground()
    }

    /**
     * Wraps around the gradient list. With three gradients, index 2 goes back to 0. With a null
     * list, maxSize is 0, so the result is always 0.
     */
    private fun computeNextIndex(): Int {
        val nextIndex = selectedIndex + 1
        val maxSize = gradientBackgrounds?.size ?: 0
        return if (nextIndex >= maxSize) 0 else nextIndex
    }

    /**
     * Removing a drawable can empty the layout, so the complete button and the hint are
     * re-evaluated.
     */
    override fun onDrawableRemoved(index: Int, drawable: Drawable, isLast: Boolean) {
        updateButtonStates()
    }

    fun setGradientBackgrounds(backgrounds: List<BackgroundEntity>?) {
        gradientBackgrounds = backgrounds
        refreshGradientBackgrounds()
    }

    fun setImageBackgrounds(backgrounds: List<BackgroundEntity>?) {
        imageBackgrounds = backgrounds
        refreshImageBackgrounds()
    }

    override fun onDrawableActivated(index: Int, drawable: Drawable?) {
        updateButtonStates()
    }

    /**
     * The root is made visible before updateButtonStates because that method hides the tap-to-type
     * hint while the root is not visible.
     */
    fun showTextModeControls() {
        binding.root.isVisible = true
        backgroundImageView.isVisible = true
        onLayoutUpdated()
        show()
        updateButtonStates()
        refreshBackground()
    }

    override fun onDrawableTouched(index: Int, drawable: Drawable?) {
        listener.onDrawableTouched(index, drawable)
    }

    /**
     * Runs the base clear first so that updateButtonStates sees the emptied layout.
     */
    override fun clearLayout() {
        super.clearLayout()
        updateButtonStates()
    }

    override val layout: InteractiveDrawableLayout
        get() = interactiveLayout

    override fun getLayoutBitmap(): Bitmap? {
        val snapshot = super.getLayoutBitmap()
        // Drawables present but nothing rendered: hand back an empty bitmap of the layout's size
        if (snapshot == null && layout.hasDrawable(true)) {
            return Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
        }
        return snapshot
    }

    /**
     * Hides the controls and the background view, then every individual button, the image list and
     * the hint, before hiding the layer.
     */
    override fun onLayoutReset() {
        binding.root.isVisible = false
        backgroundImageView.isVisible = false
        onLayoutCleared()
        hide()
    }

    override fun onLayoutCleared() {
        binding.apply {
            addTextButton.isVisible = false
            addDrawButton.isVisible = false
            addStickerButton.isVisible = false
            discardButton.isVisible = false
            gradientButton.isVisible = false
            imagesButton.isVisible = false
            completePreviewButton.isVisible = false
        }

        backgroundImagesBinding.root.isVisible = false
        tapToTypeView.isVisible = false
    }

    override fun onDragged() {
        listener.onDragged()
    }

    /**
     * While the image list is open, a tap on a drawable only closes the list and is not passed to
     * the listener.
     */
    override fun onDrawableTapped(index: Int, drawable: Drawable?) {
        if (backgroundImagesBinding.root.isVisible) {
            backgroundImagesBinding.root.isVisible = false
        } else {
            listener.onDrawableTapped(index, drawable)
        }
    }

    /**
     * The gradient and images buttons reappear only when their lists are non-empty. The other
     * buttons are always shown.
     */
    override fun onLayoutUpdated() {
        binding.apply {
            addTextButton.isVisible = true
            addDrawButton.isVisible = true
            addStickerButton.isVisible = true
            discardButton.isVisible = true
            gradientButton.isVisible = (gradientBackgrounds ?: listOf()).isNotEmpty()
            imagesButton.isVisible = (imageBackgrounds ?: listOf()).isNotEmpty()
            completePreviewButton.isVisible = true
        }

        updateButtonStates()
    }

    /**
     * Applies the background before storing it, so applyBackground reports the pick to the
     * listener. notifyDataSetChanged then rebinds all items, and isBackgroundSelected answers from
     * the new currentBackground.
     */
    override fun onBackgroundClicked(backgroundImage: BackgroundEntity) {
        applyBackground(backgroundImage)
        currentBackground = backgroundImage
        adapter.notifyDataSetChanged()
    }

    override fun onCancel() {
        listener.onCancel()
    }

    fun getGradientBackgrounds(): List<BackgroundEntity>? {
        return gradientBackgrounds
    }

    /**
     * Compares against the picked image only, so no item matches while a gradient is showing.
     */
    override fun isBackgroundSelected(backgroundId: String): Boolean {
        return backgroundId == currentBackground?.id
    }

    fun getImageBackgrounds(): List<BackgroundEntity>? {
        return imageBackgrounds
    }

    /**
     * Extends the preview action callbacks with a notice for each background the controller
     * applies.
     */
    interface BackgroundListener : PreviewLayerController.PreviewActionListener {
        fun onBackgroundSelected(backgroundImage: BackgroundEntity)
    }
}
