/*
 * A medium shopping card view that inflates its own layout, sets card colours and reads title,
 * value and image from the ShoppingCard styleable when it is built. Each property setter stores
 * the value in its backing field and then pushes it into a child view. Child views are looked up
 * by id on every access, so the setters only work after the layout is inflated in init. The image
 * and link properties both control the photo and placeholder views. The bookmark state is held in
 * the bookmark image's enabled flag, which isBookmarkEnabled and the bookmark click callback both
 * read.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.gone
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.resolveDrawable
import ru.evtatia.sdk.gui.utils.extensions.setStrokeColor
import ru.evtatia.sdk.gui.utils.extensions.visible
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.widget.text.TextCaption2View
import ru.evtatia.sdk.gui.widgetV2.sticker.StickerView

class ShoppingCardMedium @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ShoppingCardBaseMedium(context, attrs, defStyleAttr) {

    private val titleTextView: TextCaption1View get() = findViewById(R.id.titleTextView)
    private val valueTextView: TextCaption1View get() = findViewById(R.id.valueTextView)
    private val offerStickerView: StickerView get() = findViewById(R.id.offerStickerView)
    private val creditStickerView: StickerView get() = findViewById(R.id.creditStickerView)
    private val percentStickerView: StickerView get() = findViewById(R.id.percentStickerView)
    private val photoImageView: AppCompatImageView get() = findViewById(R.id.photoImageView)
    private val photoPlaceholderImageView: AppCompatImageView get() = findViewById(R.id.photoPlaceholderImageView)
    private val bookmarkImageView: AppCompatImageView get() = findViewById(R.id.bookmarkImageView)
    private val advertisingTextView: TextCaption2View get() = findViewById(R.id.advertisingTextView)

    /**
     * A non-null drawable shows the photo and hides the placeholder. Null clears the photo and
     * shows the placeholder with ic_image_placeholder. applyAttributes always assigns this
     * property, so a card built without a drawable still runs this setter once.
     */
    var image: Drawable? = null
        set(value) {
            field = value
            photoImageView.setImageDrawable(value)
            if (value != null) {
                photoImageView.visible()
                photoPlaceholderImageView.gone()
            } else {
                photoImageView.gone()
                photoPlaceholderImageView.apply {
                    setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_image_placeholder))
                    visible()
                }
            }
        }

    var title: String? = null
        set(value) {
            field = value
            titleTextView.text = value
        }

    var value: String? = null
        set(value) {
            field = value
            valueTextView.text = value
        }

    var offerVisible: Boolean = false
        set(value) {
            field = value
            offerStickerView.apply { if (value) visible() else gone() }
        }

    var creditVisible: Boolean = false
        set(value) {
            field = value
            creditStickerView.apply { if (value) visible() else gone() }
        }

    var percentVisible: Boolean = false
        set(value) {
            field = value
            percentStickerView.apply { if (value) visible() else gone() }
        }

    /**
     * True hides the photo, shows ic_link in the placeholder view, and tints both the placeholder
     * and the value text with the theme's linkColor. False shows the photo again, restores the
     * valueText colour and removes the tint. It then hides the placeholder when image is set, or
     * resets it to ic_image_placeholder when image is null.
     */
    var link: Boolean = false
        set(value) {
            field = value
            if (value) {
                photoImageView.gone()
                valueTextView.setTextColor(context.resolveColor(R.attr.linkColor))
                photoPlaceholderImageView.apply {
                    setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_link))
                    setColorFilter(context.resolveColor(R.attr.linkColor))
                    visible()
                }
            } else {
                photoImageView.visible()
                valueTextView.setTextColor(ContextCompat.getColor(context, R.color.valueText))
                photoPlaceholderImageView.apply {
                    clearColorFilter()
                    if (image != null) {
                        gone()
                    } else {
                        setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_image_placeholder))
                    }
                }
            }
        }

    /**
     * Each assignment replaces the click listener on the inherited bookmark layout, and assigning
     * null still installs a listener that does nothing. The callback receives isBookmarkEnabled as
     * read at click time. Nothing here changes that state, so the caller updates it through
     * setBookmarkEnabled.
     */
    var bookmarkListener: ((Boolean) -> Unit)? = null
        set(value) {
            getBookmarkLayout().setOnClickListener {
                value?.invoke(isBookmarkEnabled)
            }
            field = value
        }

    var advertisingText: String? = null
        set(value) {
            field = value
            advertisingTextView.text = value
        }

    var advertisingListener: (() -> Unit)? = null
        set(value) {
            // The text becomes clickable on every assignment, null included, and with null a tap
            // does nothing.
            advertisingTextView.isClickable = true
            advertisingTextView.setOnClickListener {
                value?.invoke()
            }
            field = value
        }

    /**
     * Returns whether the bookmark is checked or not
     */
    val isBookmarkEnabled: Boolean
        get() = bookmarkImageView.isEnabled

    init {
        // Inflation must come first, because the setters called from applyAttributes reach child
        // views through findViewById.
        View.inflate(context, R.layout.shopping_card_medium, this)
        setCardBackgroundColor(context.resolveColor(R.attr.cardBackground))
        setStrokeColor(ContextCompat.getColor(context, R.color.cardStroke))
        context.theme.obtainStyledAttributes(attrs, R.styleable.ShoppingCard, defStyleAttr, 0).apply {
            applyAttributes(this)
        }
    }

    /**
     * super.setEnabled is not called, so only the inherited bookmarkVisible flag and the alpha
     * change: true gives full opacity and false gives 0.3.
     */
    @SuppressLint("MissingSuperCall")
    override fun setEnabled(value: Boolean) {
        bookmarkVisible = value
        alpha = if (value) 1f else 0.3f
    }

    /**
     * Set whether the bookmark is checked or not
     */
    fun setBookmarkEnabled(value: Boolean) {
        // The content description is switched together with the enabled flag, so accessibility
        // services announce the current bookmark state.
        if (value) {
            bookmarkImageView.contentDescription = context.getString(R.string.bookmark_enabled)
        } else {
            bookmarkImageView.contentDescription = context.getString(R.string.bookmark_disabled)
        }
        bookmarkImageView.isEnabled = value
    }

    /**
     * Every setter here runs once, whatever the array holds.
     */
    private fun applyAttributes(array: TypedArray) {
        array.run {
            title = getString(R.styleable.ShoppingCard_title)
            value = getString(R.styleable.ShoppingCard_value)
            image = resolveDrawable(context, R.styleable.ShoppingCard_image)
        }
    }
}
