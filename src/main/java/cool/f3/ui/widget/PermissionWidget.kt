/*
 * A card showing one permission's title, description and emoji label from styled attributes, plus
 * an indicator image that follows permissionGranted. assignedPermission is lateinit and must be
 * set before hasPermission or requestPermission is called. requestPermission stores its code and
 * asks through the fragment. The fragment's result must be forwarded to
 * onRequestPermissionsResult, which updates the indicator only when the code matches.
 */
package cool.f3.ui.widget

import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import app.ui.binding.PermissionWidgetBinding
import cool.app.R
import cool.app.StyleableIds
import cool.app.utils.ScreenUtils
import cool.f3.ui.common.BaseFragment

class PermissionWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyle: Int = 0)
    : CardView(context, attrs, defStyle) {

    private val binding: PermissionWidgetBinding = PermissionWidgetBinding.inflate(LayoutInflater.from(getContext()), this)

    /**
     * Starts at Int.MAX_VALUE and is overwritten by each requestPermission call, so only the
     * latest code is matched.
     */
    private var requestCode: Int = Int.MAX_VALUE

    var permissionGranted: Boolean? = null
        set(value) {
            field = value
            // null maps to resource 0, which leaves the indicator with no image.
            binding.imgIndicator.setImageResource(
                    when (value) {
                        true -> R.drawable.ic_approved_rounded
                        false -> R.drawable.ic_denied_rounded
                        else -> 0
                    }
            )
        }

    init {
        cardElevation = resources.getDimension(R.dimen.permission_block_elevation)
        radius = resources.getDimension(R.dimen.permission_block_corner_radius)

        binding.textDescription.setText(R.string.create_posts_and_answers)
        binding.imgIndicator.setImageResource(R.drawable.ic_denied_rounded)

        val ta = context.obtainStyledAttributes(attrs, StyleableIds.ANY_PermissionWidget, defStyle, 0)
        try {
            binding.textTitle.text = ta.getString(2)
            binding.textDescription.text = ta.getString(0)
            binding.textPermissionEmoji.text = ta.getString(1)
            permissionGranted = null
        } finally {
            ta.recycle()
        }
    }

    lateinit var assignedPermission: String

    fun hasPermission(): Boolean = ScreenUtils.hasPermission(context, assignedPermission)

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode == this.requestCode) {
            // An empty result array counts as denied. Only the first entry is checked, matching
            // the single permission requested.
            permissionGranted = grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED
        }
    }

    fun requestPermission(fragment: BaseFragment, requestCode: Int) {
        this.requestCode = requestCode
        fragment.requestPermissions(arrayOf(assignedPermission), this.requestCode)
    }
}
