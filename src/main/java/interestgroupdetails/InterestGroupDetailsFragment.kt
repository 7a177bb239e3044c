/*
 * Shows an interest group's name as the title and wires two buttons to view-model calls whose
 * results are observed for the view's lifetime. The group's id and name arrive as arguments that
 * newInstance puts in the bundle, and are read lazily once the fragment needs them. Only error
 * results are acted on: their throwable goes to f3ErrorFunctions.showError, shown against the
 * fragment's root view.
 */
package interestgroupdetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.interest.details.InterestGroupDetailsFragmentViewModel
import javax.inject.Inject

/**
 * An interest group's screen, opened from a profile's or an answer's interest: its name, with
 * join and leave through the view model that the tree holds for it.
 */
class InterestGroupDetailsFragment :
    ViewModelActivity<InterestGroupDetailsFragmentViewModel>(R.layout.fragment_interest_group_details) {

    override val viewModelClass = InterestGroupDetailsFragmentViewModel::class.java

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    /**
     * Read once on first use; a fragment created without newInstance gets an empty string here
     * rather than null.
     */
    private val groupId by lazy { arguments?.getString(ARG_GROUP_ID) ?: "" }

    private val groupName by lazy { arguments?.getString(ARG_GROUP_NAME) ?: "" }

    override fun getToolbar(): Toolbar? = view?.findViewById(R.id.toolbar)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<TextView>(view, R.id.title).text = groupName
        ViewCompat.requireViewById<View>(view, R.id.btn_join).setOnClickListener {
            // Each tap starts a new call and adds another observer tied to viewLifecycleOwner, so
            // that observer stops when the view is destroyed. The join button passes the group's
            // name, while the leave button below passes its id.
            viewModel.findGroup(groupName).observe(viewLifecycleOwner) { resource ->
                if (resource.status == ResourceStatus.ERROR) resource.throwable?.let { f3ErrorFunctions.showError(view, it) }
            }
        }
        ViewCompat.requireViewById<View>(view, R.id.btn_leave).setOnClickListener {
            viewModel.leaveGroup(groupId).observe(viewLifecycleOwner) { resource ->
                if (resource.status == ResourceStatus.ERROR) resource.throwable?.let { f3ErrorFunctions.showError(view, it) }
            }
        }
    }

    companion object {
        private const val ARG_GROUP_ID = "arg_group_id"
        private const val ARG_GROUP_NAME = "arg_group_name"

        fun newInstance(groupId: String, groupName: String) = InterestGroupDetailsFragment().apply {
            arguments = bundleOf(ARG_GROUP_ID to groupId, ARG_GROUP_NAME to groupName)
        }
    }
}
