/*
 * Shows reason buttons for reporting an interest group whose id comes from the "group_id"
 * argument. A tapped button is mapped from its view id to a reason string, which is passed to
 * submitReport from AbstractReportFragment. The overrides give the base class its toolbar, loading
 * view, report call and report reason. The id is read once and lazily, and a blank id is checked
 * both in onCreate and before any request is made.
 */
package cool.f3.ui.report.interest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.crazylegend.viewbinding.viewBinding
import cool.app.R
import app.ui.binding.ReportReasonsBinding2 as FragmentReportInterestGroupBinding
import cool.f3.ui.report.AbstractReportFragment
import cool.f3.ui.report.ReportAction
import cool.app.utils.executePendingSafely
import cool.app.utils.toReportId

class ReportInterestGroupFragment : AbstractReportFragment<ReportInterestGroupViewModel>() {
    override val viewModelClass: Class<ReportInterestGroupViewModel> = ReportInterestGroupViewModel::class.java
    private val binding by viewBinding(FragmentReportInterestGroupBinding::bind)
    /**
     * A missing bundle or missing key gives an empty string, which the blank checks below treat as
     * no id.
     */
    private val groupId: String by lazy {
        arguments?.getString("group_id") ?: ""
    }
    override fun getToolbar(): Toolbar = binding.toolbar
    /**
     * A blank id throws IllegalStateException, so no request is sent. A non-blank id goes to
     * requestReport unchanged, together with the reason.
     */
    override fun createReportLiveData(reason: String) =
        if (groupId.isNotBlank()) viewModel.requestReport(groupId, reason) else
            throw IllegalStateException("Correct id is not provided")

    override fun getReportView(): View = binding.loadingLayout.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so a fragment opened without a usable id calls
        // executePendingSafely straight away.
        if (groupId.isBlank()) {
            executePendingSafely()
        }
    }

    /**
     * The binding delegate binds to the view returned here, so this layout must contain the ids
     * the binding reads.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_report_interest_group, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All seven buttons share one listener, and onOptionClick tells them apart by view id.
        val listener = View.OnClickListener { onOptionClick(it) }
        binding.run {
            arrayOf(spamButton, harassmentButton, nudityButton,
                violenceButton, hateSpeechButton, falseInformationButton,
                illegalActivityButton).forEach { it.setOnClickListener(listener) }
        }
    }

    private fun onOptionClick(view: View) {
        // For example, the button with id btn_violence submits "violence". Any other view id
        // throws, so a new button needs a branch here as well as a place in the array above.
        val report = when (view.id) {
            R.id.btn_false_information -> "false_information"
            R.id.btn_harassment_or_bullying -> "harassment_or_bullying"
            R.id.btn_hate_speech_or_extremism -> "hate_speech_or_extremism"
            R.id.btn_illegal_activity -> "illegal_activity"
            R.id.btn_nudity_or_pornography -> "nudity_or_pornography"
            R.id.btn_spam_or_scam -> "spam_or_scam"
            R.id.btn_violence -> "violence"
            else -> {
                throw IllegalArgumentException("Unknown view id: ${view.id}")
            }
        }
        submitReport(report)
    }

    /**
     * The reason carries only the group id, converted with toReportId.
     */
    override fun getReportReason(): ReportAction {
        return ReportAction.createReason(
            groupId = groupId.toReportId()
        )
    }

    companion object
}
