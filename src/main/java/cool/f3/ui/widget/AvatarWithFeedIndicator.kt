package cool.f3.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.blurhash.BlurHashDefaults
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.StyleableIds
import cool.app.db.pojo.BasicProfileWithFeedItem as BasicProfileWithFeedItem2
import cool.app.utils.loadImage
import app.ui.binding.AvatarIndicatorBinding

class AvatarWithFeedIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: AvatarIndicatorBinding =
        AvatarIndicatorBinding.inflate(LayoutInflater.from(context), this)

    private var thickness: Float = 0.0F
    private var readTopColor = Color.BLACK
    private var readBottomColor = Color.BLACK
    private var unreadTopColor = Color.BLACK
    private var unreadBottomColor = Color.BLACK

    private fun hideIndicators() {
        binding.indicatorHasAnswers.visibility = View.GONE
        binding.indicatorHasNewAnswers.visibility = View.GONE
    }

    private fun showIndicators(hasNewAnswers: Boolean) {
        val top = if (hasNewAnswers) unreadTopColor else readTopColor
        val bottom = if (hasNewAnswers) unreadBottomColor else readBottomColor

        binding.indicatorHasNewAnswers.apply {
            bottomColor = bottom
            topColor = top
        }

        binding.indicatorHasAnswers.visibility = View.VISIBLE
        binding.indicatorHasNewAnswers.visibility = View.VISIBLE
    }

    private fun setIndicatorThickness(thickness: Float) {
        if (this.thickness != thickness) {
            this.thickness = thickness

            binding.indicatorHasAnswers.thickness = thickness
            binding.indicatorHasNewAnswers.thickness = thickness

            (binding.imgAvatar.layoutParams as? LayoutParams)?.apply {
                val offset = thickness * 2
                setMargins(offset.toInt(), offset.toInt(), offset.toInt(), offset.toInt())
            }
            (binding.indicatorHasAnswers.layoutParams as? LayoutParams)?.apply {
                setMargins(thickness.toInt(), thickness.toInt(), thickness.toInt(), thickness.toInt())
            }

            requestLayout()
        }
    }

    init {
        context.obtainStyledAttributes(attrs, StyleableIds.AvatarWithFeedIndicator).apply {
            try {
                setIndicatorThickness(
                    getDimension(
                        4,
                        resources.getDimension(R.dimen.default_avatar_with_feed_indicator_thickness)
                    )
                )

                readTopColor =
                    getColor(
                        1,
                        ContextCompat.getColor(context, R.color.white_three)
                    )

                readBottomColor =
                    getColor(
                        0,
                        ContextCompat.getColor(context, R.color.white_three)
                    )

                unreadTopColor =
                    getColor(
                        3,
                        ContextCompat.getColor(context, R.color.ultra_red)
                    )

                unreadBottomColor =
                    getColor(
                        0,
                        ContextCompat.getColor(context, R.color.tangerine)
                    )

            } finally {
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        val size = if (w > h) h else w
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
    }

    fun setBasicProfileWithFeed(
        profile: BasicProfileWithFeedItem2,
        currentUserId: String,
        picasso: Picasso,
        onClick: (() -> Unit)
    ) {
        binding.imgAvatar.loadImage(
            profile.photoUrl,
            picasso,
            BlurHashDefaults.defaultSize,
            null,
            R.drawable.ic_no_avatar_circle,
            R.drawable.ic_placeholder_avatar,
            true,
            null
        )

        when {
            profile.hasAnswers(currentUserId) -> showIndicators(profile.hasNewAnswers(currentUserId))
            else -> hideIndicators()
        }

        setOnClickListener { onClick.invoke() }
    }
}
