/*
 * Shows a social network's icon and name, taken from XML attributes, next to a username field. The
 * username is stored without a leading '@' and shown with one. The layout intercepts every touch,
 * so its children never receive touch events directly.
 */
package cool.f3.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import cool.app.R
import app.ui.binding.EditSocialLinkBinding
import androidx.appcompat.content.res.AppCompatResources

class SocialLinkUsernameWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: EditSocialLinkBinding

    init {
        orientation = HORIZONTAL
        binding = EditSocialLinkBinding.inflate(LayoutInflater.from(context), this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.SocialLinkUsernameWidget, defStyle, 0)
        try {
            binding.nameText.text = array.getString(R.styleable.SocialLinkUsernameWidget_name)
            val iconResource = array.getResourceId(R.styleable.SocialLinkUsernameWidget_icon, -1)
            // A missing icon attribute yields -1, and then no icon is set.
            if (iconResource != -1) binding.socialIcon.setImageDrawable(AppCompatResources.getDrawable(context, iconResource))
        } finally {
            array.recycle()
        }
    }

    var username: String
        get() {
            val value = binding.usernameText.text.toString()
            // Only one leading '@' is stripped, e.g. "@abc" reads as "abc".
            return if (value.startsWith('@')) value.substring(1) else value
        }
        set(value) {
            // An empty value stays empty, so no lone '@' is shown; a value that already starts
            // with '@' is not prefixed again.
            if (value.startsWith('@') || value.isEmpty()) {
                binding.usernameText.text = value
            } else {
                binding.usernameText.text = "@$value"
            }
        }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true
}
