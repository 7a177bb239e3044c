package cool.f3.ui.inbox

import android.content.res.Resources
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cool.f3.R
import cool.f3.ui.inbox.questions.QuestionsFragment

/**
 * The inbox's pages. InboxFragment counts the questions page as index 0 and the notifications page as
 * index 1; this version holds no notifications page, so the pager shows the questions page alone and
 * [notificationsFragment] stays null.
 */
class InboxPagerAdapter(private val resources: Resources, fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /** What InboxFragment asks of the notifications page. */
    interface NotificationsPage {
        fun setOpenedFromCommand(openedFromCommand: Boolean)

        fun isContentVisible(): Boolean
    }

    var questionsFragment: QuestionsFragment? = null
        private set

    val notificationsFragment: NotificationsPage? = null

    /** The page in front. */
    var currentFragment: Fragment? = null
        private set

    override fun getCount(): Int = 1

    override fun getItem(position: Int): Fragment = QuestionsFragment()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        if (fragment is QuestionsFragment) {
            questionsFragment = fragment
        }
        return fragment
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        currentFragment = item as? Fragment
    }

    override fun getPageTitle(position: Int): CharSequence = resources.getString(R.string.inbox_tab_questions)
}
