/*
 * Card that shows a swipeable strip of images with a dot indicator and a bookmark icon. The
 * constructor styles the card and inflates view_image_pager into itself before any lazy view
 * lookup runs. Assigning adapter hands it to the ViewPager2 and then rebinds the indicator to that
 * pager. The bookmark state lives in the icon view's enabled flag, and clicks on the surrounding
 * layout report that flag to bookmarkListener.
 */
package ru.evtatia.sdk.gui.widgetV2.pager.image

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.getThemedColor
import ru.evtatia.sdk.gui.utils.extensions.setVisibility
import ru.evtatia.sdk.gui.widget.BaseCardView
import ru.evtatia.sdk.gui.widget.pager.CirclePageIndicator
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorSmallView

/**
 * ImageViewPager
 *
 * @property adapter [ImagePagerAdapter] for pager.
 * @property bookmarkListener Bookmark icon view onClickListener.
 */
class ImageViewPager : BaseCardView {
    var adapter: ImagePagerAdapter? = null
        set(value) {
            field = value
            viewPager.adapter = value
            // The indicator is rebound after the adapter changes so that it follows the new pager
            // contents.
            pageIndicator.setViewPager(viewPager)
        }

    /**
     * Bookmark icon view enabled state.
     *
     * @property isBookmarkEnabled bookmark icon view state.
     */
    var isBookmarkEnabled: Boolean
        get() = bookmarkIconView.isEnabled
        set(value) {
            // The content description is switched together with the state so that accessibility
            // services announce whether the bookmark is on.
            if (value) {
                bookmarkIconView.contentDescription = this.context.getString(R.string.bookmark_enabled_description)
            } else {
                bookmarkIconView.contentDescription = this.context.getString(R.string.bookmark_disabled_description)
            }
            bookmarkIconView.isEnabled = value
        }

    var bookmarkListener: ((isBookmarkSelected: Boolean) -> Unit)? = null
        set(value) {
            field = value
            // Clicks only report the current isBookmarkEnabled and do not flip it, so callers must
            // set isBookmarkEnabled themselves. A null listener still installs a click handler,
            // but it does nothing.
            bookmarkIconLayout.setOnClickListener { _ ->
                value?.let { bookmarkListener?.invoke(isBookmarkEnabled) }
            }
        }

    fun setPagerIndicatorVisible(isVisible: Boolean) {
        pageIndicator.setVisibility(isVisible)
    }

    private val viewPager: ViewPager2 by lazy { findViewById(R.id.image_view_pager) }
    private val pageIndicator: CirclePageIndicator by lazy { findViewById(R.id.page_indicator) }
    private val bookmarkIconView: IconVectorSmallView by lazy { findViewById(R.id.bookmark_icon_view) }
    private val bookmarkIconLayout: View by lazy { findViewById(R.id.bookmark_icon_layout) }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {

        initCardStyle()
        // This must run before any lazy view property is read, or findViewById finds nothing and
        // the non-null property would fail.
        inflate(context, R.layout.view_image_pager, this)

        // Two pages on each side of the current one are kept built, so neighbouring images are
        // ready when swiping.
        viewPager.offscreenPageLimit = 2
    }

    private fun initCardStyle() {
        this.setCardBackgroundColor(context.getThemedColor(R.attr.colorCardBackground))
        this.cardElevation = 0f
        this.radius = context.resources.getDimension(R.dimen.image_view_pager_radius)
    }
}
