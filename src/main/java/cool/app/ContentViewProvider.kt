package cool.app

import android.view.ViewGroup
import cool.f3.ui.common.BaseActivity

/**
 * Provides the content view of an activity
 */
interface ContentViewProvider {

    /**
     * Returns the activity's `android.R.id.content` view
     */
    fun getContentView(activity: BaseActivity): ViewGroup {
        // Default body, so implementers need not override this method.
        return activity.findViewById<ViewGroup>(android.R.id.content)!!
    }
}
