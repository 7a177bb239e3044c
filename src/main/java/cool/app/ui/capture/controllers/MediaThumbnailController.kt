/*
 * Sets up the question or answer thumbnail on the capture screen inside a snappable frame, loading
 * media and avatars through the given Picasso instances. Tapping the thumbnail cycles the frame
 * background through frameColors, and each color also picks black or white topic text. When a
 * listener is present, the starting color index and frame corner are read from it, and
 * notifyListener writes the current ones back.
 */
package cool.app.ui.capture.controllers

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.MainThread
import androidx.core.view.drawToBitmap
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.AnswerWithProfile
import cool.app.db.pojo.Corner
import cool.app.db.pojo.FeedSource
import cool.app.ui.capture.CaptureQuestion
import cool.app.ui.capture.CaptureSession
import cool.f3.ui.widget.MediaThumbnailWidget
import cool.f3.ui.widget.SnappingFrameLayout
import kotlin.random.Random

/**
 * Manages the question/answer thumbnail in the capture screen
 *
 */
class MediaThumbnailController(
		private val container: ViewGroup,
		picassoForPhotos: Picasso,
		picassoForAvatars: Picasso,
		picassoForBackgroundImages: Picasso,
		private val frameColors: IntArray,
		private val textColorRelations: IntArray,
		captureQuestion: CaptureQuestion? = null,
		answer: AnswerWithProfile? = null,
		private val listener: CaptureSession? = null
) : VisibilityControl {

	private val snappingFrame = container.findViewById<SnappingFrameLayout>(R.id.snapping_frame_layout)!!
	private val thumbnailWidget = container.findViewById<MediaThumbnailWidget>(R.id.media_thumbnail_widget)!!

	/**
	 * Index into frameColors. Without a listener, a random index from 0 until the array size is
	 * used.
	 */
	private var colorIndex = listener?.duration ?: Random.nextInt(0, frameColors.size)

	init {
		listener?.snapPoint?.let {
			snappingFrame.setPosition(it)
		}

		// Apply the initial frame and question text colors
		applyFrameColor(getFrameColor())

		this.thumbnailWidget.setOnClickListener {
			cycleFrameColor()
		}

		if (captureQuestion != null) {
			thumbnailWidget.loadQuestionMedia(captureQuestion.photo, captureQuestion.video, picassoForPhotos)

			thumbnailWidget.setAvatar(
					if (captureQuestion.type == FeedSource.QUESTION_OF_THE_DAY) {
						null
					} else {
						captureQuestion.profile
					},
					picassoForAvatars
			)

			thumbnailWidget.bindQuestion(captureQuestion)
		}

		// When both a question and an answer are given, the answer's avatar is set after the
		// question's and so replaces it.
		if (answer != null) {
			thumbnailWidget.bindAnswer(answer)
			thumbnailWidget.setAnswerMedia(answer, picassoForPhotos, picassoForBackgroundImages)
			thumbnailWidget.setAvatar(answer.basicProfile, picassoForAvatars)
		}
	}

	private fun cycleFrameColor() {
		// Wraps back to the start: with 4 colors, index 3 advances to 0.
		colorIndex++
		if (colorIndex >= frameColors.size) {
			colorIndex = 0
		}

		applyFrameColor(getFrameColor())
	}

	@ColorInt
	private fun pickTextColor(@ColorInt bgColor: Int) : Int {
		// Backgrounds listed in textColorRelations get black text, and all others get white.
		return if (textColorRelations.contains(bgColor)) Color.BLACK else Color.WHITE
	}

	@MainThread
	private fun applyFrameColor(@ColorInt frameBackgroundColor: Int) {
		thumbnailWidget.questionTopicTextColor = pickTextColor(frameBackgroundColor)

		thumbnailWidget.mediaBackgroundColor = frameBackgroundColor
	}

	@MainThread
	fun captureBitmap(): Bitmap {
		// The remove-topic button is hidden while the bitmap is drawn, and it is shown again only
		// if it was visible before.
		val needToHideButton = thumbnailWidget.removeTopicBtn.visibility == View.VISIBLE
		if (needToHideButton) {
			thumbnailWidget.removeTopicBtn.visibility = View.GONE
		}

		val result = snappingFrame.drawToBitmap()

		if (needToHideButton) {
			thumbnailWidget.removeTopicBtn.visibility = View.VISIBLE
		}

		return result
	}

	@ColorInt
	fun getFrameColor(): Int {
		return frameColors[colorIndex]
	}

	fun getFrameAnchor() : Corner {
		// Maps each snap quadrant to the matching stored corner.
		return when(snappingFrame.position) {
			SnappingFrameLayout.Quadrant.TOP_LEFT -> Corner.TOP_LEFT
			SnappingFrameLayout.Quadrant.TOP_RIGHT -> Corner.TOP_RIGHT
			SnappingFrameLayout.Quadrant.BOTTOM_LEFT -> Corner.BOTTOM_LEFT
			SnappingFrameLayout.Quadrant.BOTTOM_RIGHT -> Corner.BOTTOM_RIGHT
		}
	}

	@ColorInt
	fun getTextColor() : Int {
		return thumbnailWidget.questionTopicTextColor
	}

	val isTopicButtonHidden : Boolean get() = thumbnailWidget.removeTopicBtn.visibility != View.VISIBLE

	override var isVisible: Boolean
		get() = container.visibility == View.VISIBLE
		set(value) {
			container.visibility = if (value) View.VISIBLE else View.GONE
		}

	fun notifyListener() {
		listener?.run {
			duration = colorIndex
			snapPoint = snappingFrame.position
		}
	}
}
